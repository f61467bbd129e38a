// Stand-in for Minecraft's chunk sources (client and server): light, and on a server its noise and last spawn state.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ChunkSource {
    private final LevelLightEngine lightEngine;
    public RandomState randomState;
    public NaturalSpawner.SpawnState lastSpawnState;

    public ChunkSource(Level level) { this.lightEngine = new LevelLightEngine(level); }

    public LevelLightEngine getLightEngine() { return lightEngine; }

    /**
     * Null until assigned, unlike a server chunk cache's random state.
     */
    public RandomState randomState() { return randomState; }

    public NaturalSpawner.SpawnState getLastSpawnState() { return lastSpawnState; }
}
