// Stand-in for Minecraft's SpacerElement.
package net.minecraft.client.gui.layouts;

public record SpacerElement(int width, int height) implements LayoutElement {
}
