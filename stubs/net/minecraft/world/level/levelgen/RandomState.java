// Stand-in for Minecraft's RandomState: the world's noise, here as its climate sampler.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

public final class RandomState {
    private final Climate.Sampler sampler;

    public RandomState(Climate.Sampler sampler) { this.sampler = sampler; }

    public Climate.Sampler createClimateSampler(SamplerContext context) { return sampler; }
}
