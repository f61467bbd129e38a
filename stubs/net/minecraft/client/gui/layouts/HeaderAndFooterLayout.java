// Stand-in for Minecraft's HeaderAndFooterLayout: a header, contents and a footer; the stand-in lays out no pixels.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout implements LayoutElement {
    private final Screen screen;
    private final int headerHeight;
    private final int footerHeight;
    private final LinearLayout header = LinearLayout.vertical();
    private final LinearLayout contents = LinearLayout.vertical();
    private final LinearLayout footer = LinearLayout.horizontal();

    public HeaderAndFooterLayout(Screen screen, int headerHeight, int footerHeight) {
        this.screen = screen;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    public <T extends LayoutElement> T addToHeader(T child) { return header.addChild(child); }

    public <T extends LayoutElement> T addToContents(T child) { return contents.addChild(child); }

    public <T extends LayoutElement> T addToFooter(T child) { return footer.addChild(child); }

    public int getHeaderHeight() { return headerHeight; }

    public int getContentHeight() { return screen.height - headerHeight - footerHeight; }

    /**
     * Does nothing here; Minecraft's layout fits itself to the screen and places the header,
     * contents and footer within it.
     */
    public void arrangeElements() {}

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        header.visitWidgets(visitor);
        contents.visitWidgets(visitor);
        footer.visitWidgets(visitor);
    }
}
