// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }

    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) { wrapped -= 360.0f; }
        if (wrapped < -180.0f) { wrapped += 360.0f; }
        return wrapped;
    }
}
