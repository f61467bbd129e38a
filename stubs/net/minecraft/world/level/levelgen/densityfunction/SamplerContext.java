// Stand-in for Minecraft's SamplerContext.
package net.minecraft.world.level.levelgen.densityfunction;

public final class SamplerContext {
    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        public SamplerContext build() { return new SamplerContext(); }
    }
}
