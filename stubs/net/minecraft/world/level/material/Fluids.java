// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Lacks lava and flowing fluids.
 */
public final class Fluids {
    public static final Fluid EMPTY = BuiltInRegistries.FLUID.register("empty", new Fluid());
    public static final Fluid WATER = BuiltInRegistries.FLUID.register("water", new Fluid());
}
