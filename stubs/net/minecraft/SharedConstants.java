// Stand-in for Minecraft's SharedConstants: the game's version.
package net.minecraft;

public final class SharedConstants {
    public record Version(String name) {}

    private static final Version CURRENT = new Version("26.1");

    /**
     * Fixed at 26.1 here; the game reports its own version.
     */
    public static Version getCurrentVersion() { return CURRENT; }
}
