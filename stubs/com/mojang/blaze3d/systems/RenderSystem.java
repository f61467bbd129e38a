// Stand-in for Minecraft's RenderSystem: holds the GPU device the game renders with.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static GpuDevice device;

    public static void initRenderer(GpuDevice gpuDevice) { device = gpuDevice; }

    /**
     * Null before initRenderer here; Minecraft throws instead.
     */
    public static GpuDevice getDevice() { return device; }
}
