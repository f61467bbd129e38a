// Stand-in for Minecraft's OptionInstance: a value picked from a list, set with a button that cycles it.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final String caption;
    private final List<T> values;
    private T value;

    public OptionInstance(String caption, List<T> values) {
        this.caption = caption;
        this.values = values;
        this.value = values.get(0);
    }

    public AbstractWidget createButton(Options options) {
        return Button.builder(label(), button -> {
            value = values.get((values.indexOf(value) + 1) % values.size());
            button.setMessage(label());
        }).build();
    }

    private Component label() { return Component.literal(caption + ": " + value); }
}
