// Stand-in for Minecraft's TickRateManager.
package net.minecraft.world;

public class TickRateManager {
    public float tickrate = 20.0f;

    public float millisecondsPerTick() { return 1000.0f / tickrate; }
}
