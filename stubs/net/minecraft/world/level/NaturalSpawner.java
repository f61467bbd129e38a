// Stand-in for Minecraft's NaturalSpawner: the spawn state counts the mobs of each category.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;

public final class NaturalSpawner {
    public static SpawnState createState(int spawnableChunkCount, Iterable<Entity> entities) {
        Object2IntOpenHashMap<MobCategory> counts = new Object2IntOpenHashMap<>();
        // Counts every entity, misc ones too; Minecraft skips the misc category and mobs that must
        // persist.
        for (Entity entity : entities) { counts.addTo(entity.getType().getCategory(), 1); }
        return new SpawnState(spawnableChunkCount, counts);
    }

    public record SpawnState(int spawnableChunkCount, Object2IntMap<MobCategory> mobCategoryCounts) {
        public int getSpawnableChunkCount() { return spawnableChunkCount; }

        public Object2IntMap<MobCategory> getMobCategoryCounts() { return mobCategoryCounts; }
    }
}
