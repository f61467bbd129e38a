// Stand-in for Minecraft's LayoutSettings; the stand-in lays out no pixels.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    public LayoutSettings alignHorizontallyCenter() { return this; }

    public LayoutSettings alignVerticallyMiddle() { return this; }
}
