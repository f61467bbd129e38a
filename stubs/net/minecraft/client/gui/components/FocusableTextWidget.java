// Stand-in for Minecraft's FocusableTextWidget: text with 4 pixels of padding; border and background draw no pixels.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class FocusableTextWidget extends AbstractWidget {
    public enum BackgroundFill {
        ON_FOCUS
    }

    private FocusableTextWidget(Component message, Font font) {
        super(0, 0, font.width(message.getString()) + 8, font.lineHeight + 8, message);
    }

    public static Builder builder(Component message, Font font) { return new Builder(message, font); }

    public static final class Builder {
        private final Component message;
        private final Font font;

        private Builder(Component message, Font font) {
            this.message = message;
            this.font = font;
        }

        /**
         * This and backgroundFill ignore their argument, unlike Minecraft's builder, which keeps
         * each one for the built widget.
         */
        public Builder alwaysShowBorder(boolean alwaysShowBorder) { return this; }

        public Builder backgroundFill(BackgroundFill backgroundFill) { return this; }

        public FocusableTextWidget build() { return new FocusableTextWidget(message, font); }
    }
}
