// Stand-in for Minecraft's DeviceInfo.
package com.mojang.renderpearl.api.device;

public record DeviceInfo(String name, Type type) {
    public enum Type {
        OTHER,
        INTEGRATED,
        DISCRETE,
        VIRTUAL,
        CPU
    }
}
