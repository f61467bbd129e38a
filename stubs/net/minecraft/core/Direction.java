// Stand-in for Minecraft's Direction: the horizontal ones, in the game's 2D order.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.Mth;

public enum Direction {
    SOUTH,
    WEST,
    NORTH,
    EAST;

    public static Direction fromYRot(double yRot) { return values()[Mth.floor(yRot / 90.0 + 0.5) & 3]; }

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
