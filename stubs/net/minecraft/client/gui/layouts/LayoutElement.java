// Stand-in for Minecraft's LayoutElement.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
    default void visitWidgets(Consumer<AbstractWidget> visitor) {}
}
