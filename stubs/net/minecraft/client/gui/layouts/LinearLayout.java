// Stand-in for Minecraft's LinearLayout: keeps its children in order; the stand-in lays out no pixels.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout implements LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();

    public static LinearLayout vertical() { return new LinearLayout(); }

    public static LinearLayout horizontal() { return new LinearLayout(); }

    /**
     * The gap is dropped, and vertical and horizontal layouts are alike here; Minecraft places
     * children along the axis with this gap.
     */
    public LinearLayout spacing(int spacing) { return this; }

    public LayoutSettings newCellSettings() { return new LayoutSettings(); }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    public <T extends LayoutElement> T addChild(T child, LayoutSettings settings) { return addChild(child); }

    public <T extends LayoutElement> T addChild(T child, Consumer<LayoutSettings> settings) {
        settings.accept(newCellSettings());
        return addChild(child);
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        children.forEach(child -> child.visitWidgets(visitor));
    }
}
