// Stand-in for Minecraft's GuiGraphicsExtractor: records the text drawn, and where; no pixels.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public record Text(String text, int x, int y) {}

    public final List<Text> texts = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color) { texts.add(new Text(text, x, y)); }
}
