// Stand-in for Minecraft's IntegratedServer: its levels and the time its last ticks took.
package net.minecraft.client.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class IntegratedServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    public final long[] tickTimesNanos = new long[100];

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /**
     * Plain average here; Minecraft's server keeps an exponentially smoothed tick time.
     */
    public float getCurrentSmoothedTickTime() {
        return (float) (Arrays.stream(tickTimesNanos).average().orElse(0) / 1.0E6);
    }
}
