// Stand-in for Minecraft's ContainerObjectSelectionList: rows of widgets, all drawn (no clipping: no pixels).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;
    private double scrollAmount;
    private GuiEventListener focused;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    public int getRowWidth() { return 220; }

    public List<E> children() { return entries; }

    protected void clearEntries() { entries.clear(); }

    protected int addEntry(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public double scrollAmount() { return scrollAmount; }

    public void setScrollAmount(double amount) {
        scrollAmount = Math.max(0, Math.min(amount, entries.size() * itemHeight + 4 - height));
    }

    public void setFocused(GuiEventListener listener) { focused = listener; }

    public void updateSize(int width, HeaderAndFooterLayout layout) {
        this.width = width;
        this.height = layout.getContentHeight();
        this.y = layout.getHeaderHeight();
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        int left = x + width / 2 - getRowWidth() / 2;
        for (int i = 0; i < entries.size(); i++) {
            Entry<?> entry = entries.get(i);
            entry.x = left;
            entry.y = y + 4 + i * itemHeight - (int) scrollAmount;
            entry.width = getRowWidth();
            entry.height = itemHeight;
            // Each row is drawn with hovered set to false, unlike Minecraft, which passes whether
            // the mouse is over that row.
            entry.extractContent(graphics, mouseX, mouseY, false, a);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        private int x;
        private int y;
        private int width;
        private int height;

        public int getContentX() { return x; }

        public int getContentY() { return y; }

        public int getContentWidth() { return width; }

        public int getContentYMiddle() { return y + (height - 4) / 2; }

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float a);

        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();
    }
}
