// Stand-in for Minecraft's Options.
package net.minecraft.client;

import java.util.List;

public class Options {
    public boolean advancedItemTooltips;
    private final OptionInstance<String> debugGuiScale =
            new OptionInstance<>("Debug GUI Scale", List.of("Auto", "1", "2", "3", "4"));

    public OptionInstance<String> debugGuiScale() { return debugGuiScale; }
}
