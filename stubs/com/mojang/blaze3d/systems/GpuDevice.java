// Stand-in for Minecraft's GpuDevice.
package com.mojang.blaze3d.systems;

import com.mojang.renderpearl.api.device.DeviceInfo;

public record GpuDevice(DeviceInfo deviceInfo) {
    public DeviceInfo getDeviceInfo() { return deviceInfo; }
}
