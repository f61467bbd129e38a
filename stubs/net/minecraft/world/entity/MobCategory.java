// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER(70),
    MISC(-1);

    private final int max;

    MobCategory(int max) { this.max = max; }

    public int getMaxInstancesPerChunk() { return max; }
}
