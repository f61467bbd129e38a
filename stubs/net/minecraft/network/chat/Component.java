// Stand-in for Minecraft's Component: text, translated from the game's language file. Styles draw no pixels.
package net.minecraft.network.chat;

import java.util.Map;

import net.minecraft.ChatFormatting;

public final class Component {
    private static final Map<String, String> LANGUAGE = Map.of(
            "debug.options.title", "Debug Options",
            "debug.options.warning", "These options are meant for debugging and may affect performance.",
            "debug.options.search", "Search...",
            "gui.done", "Done",
            "options.on", "ON",
            "options.off", "OFF");

    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key) { return new Component(LANGUAGE.getOrDefault(key, key)); }

    /**
     * Color and formats are dropped here; Minecraft's component keeps them in its style.
     */
    public Component withColor(int color) { return this; }

    public Component withStyle(ChatFormatting... formats) { return this; }

    public String getString() { return text; }
}
