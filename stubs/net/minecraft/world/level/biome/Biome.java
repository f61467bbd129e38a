// Stand-in for Minecraft's Biome; biomes are reached by their keys.
package net.minecraft.world.level.biome;

public class Biome {
}
