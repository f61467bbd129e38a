// Stand-in for Minecraft's Screen: init with the window size adds its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    public final List<AbstractWidget> renderables = new ArrayList<>();
    private GuiEventListener focused;

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.renderables.clear();
        init();
        setInitialFocus();
    }

    protected void init() {}

    /**
     * Empty here; Minecraft's Screen rebuilds its widgets by default when the window is resized.
     */
    protected void repositionElements() {}

    protected void setInitialFocus() {}

    protected void setInitialFocus(GuiEventListener listener) { focused = listener; }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void onClose() { minecraft.gui.setScreen(null); }
}
