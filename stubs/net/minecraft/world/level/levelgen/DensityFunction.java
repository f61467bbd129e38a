// Stand-in for Minecraft's DensityFunction: a value at each block position.
package net.minecraft.world.level.levelgen;

@FunctionalInterface
public interface DensityFunction {
    float sampleValue(int x, int y, int z);
}
