// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers only six blocks, unlike Minecraft, which registers every vanilla block.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(false, null, Fluids.EMPTY, 0));
    public static final Block STONE = register("stone", new Block(true, "pickaxe", Fluids.EMPTY, 0));
    public static final Block OAK_LOG = register("oak_log", new Block(true, "axe", Fluids.EMPTY, 0));
    public static final Block GLASS = register("glass", new Block(true, null, Fluids.EMPTY, 0));
    public static final Block GLOWSTONE = register("glowstone", new Block(true, null, Fluids.EMPTY, 15));
    public static final Block WATER = register("water", new Block(false, null, Fluids.WATER, 0));

    private static Block register(String id, Block block) { return BuiltInRegistries.BLOCK.register(id, block); }
}
