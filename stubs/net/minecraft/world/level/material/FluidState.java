// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public record FluidState(Fluid type) {
    public Fluid getType() { return type; }

    public boolean isEmpty() { return type == Fluids.EMPTY; }
}
