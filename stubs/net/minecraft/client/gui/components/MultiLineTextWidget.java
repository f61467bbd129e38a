// Stand-in for Minecraft's MultiLineTextWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
    public MultiLineTextWidget(Component message, Font font) {
        super(0, 0, font.width(message.getString()), font.lineHeight, message);
    }

    public MultiLineTextWidget setMaxWidth(int maxWidth) {
        this.width = Math.min(this.width, maxWidth);
        return this;
    }

    /**
     * Ignored here; Minecraft's widget centers its lines when this is true.
     */
    public MultiLineTextWidget setCentered(boolean centered) {
        return this;
    }
}
