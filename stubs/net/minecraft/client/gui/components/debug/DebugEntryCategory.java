// Stand-in for Minecraft's DebugEntryCategory.
package net.minecraft.client.gui.components.debug;

public enum DebugEntryCategory {
    SCREEN_TEXT,
    RENDERER
}
