// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    public final boolean blocksMotion;
    /** The kind of tool that mines it ("pickaxe", "axe", ...), or null. */
    public final String toolKind;
    public final Fluid fluid;
    public final int lightEmission;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean blocksMotion, String toolKind, Fluid fluid, int lightEmission) {
        this.blocksMotion = blocksMotion;
        this.toolKind = toolKind;
        this.fluid = fluid;
        this.lightEmission = lightEmission;
    }

    public BlockState defaultBlockState() { return defaultState; }
}
