// Stand-in for Minecraft's ClockManager: the ticks counted by each world clock.
package net.minecraft.world.clock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class ClockManager {
    public static final Identifier OVERWORLD = Identifier.withDefaultNamespace("overworld");

    public final Map<Identifier, Long> ticks = new HashMap<>();

    public long getTotalTicks(Identifier clock) { return ticks.getOrDefault(clock, 0L); }
}
