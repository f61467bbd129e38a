// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    /**
     * Unlike Minecraft, cave and void air aren't air here.
     */
    public boolean isAir() { return block == Blocks.AIR; }

    public boolean blocksMotion() { return block.blocksMotion; }

    public FluidState getFluidState() { return new FluidState(block.fluid); }
}
