// Stand-in for Minecraft's EditBox: typed text goes to its responder; it shows the hint while empty.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public static final ChatFormatting SEARCH_HINT_STYLE = ChatFormatting.GRAY;

    private final Font font;
    private String value = "";
    private Consumer<String> responder = value -> {
    };
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (previous != null) { this.value = previous.value; }
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setHint(Component hint) { this.hint = hint; }

    public String getValue() { return value; }

    /**
     * Appends with no cursor or limit; Minecraft's EditBox inserts at the cursor, drops disallowed
     * characters and caps the length, at 32 by default.
     */
    public void insertText(String text) {
        value += text;
        responder.accept(value);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        String shown = value.isEmpty() && hint != null ? hint.getString() : value;
        graphics.text(font, shown, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
