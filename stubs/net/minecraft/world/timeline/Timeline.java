// Stand-in for Minecraft's Timeline: a period that repeats on a world clock.
package net.minecraft.world.timeline;

import net.minecraft.resources.Identifier;
import net.minecraft.world.clock.ClockManager;

public record Timeline(Identifier clock, int periodTicks) {
    public long getPeriodCount(ClockManager clocks) { return clocks.getTotalTicks(clock) / periodTicks; }
}
