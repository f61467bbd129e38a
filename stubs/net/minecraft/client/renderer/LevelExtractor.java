// Stand-in for Minecraft's LevelExtractor: the entity statistics, entities in front of the camera of all loaded.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class LevelExtractor {
    private final Minecraft minecraft;

    public LevelExtractor(Minecraft minecraft) { this.minecraft = minecraft; }

    public String entityStatistics() {
        Entity camera = minecraft.getCameraEntity();
        if (minecraft.level == null || camera == null) { return null; }
        double[] look = camera.getLookAngle();
        long visible = minecraft.level.entities.stream()
                .filter(e -> e != camera && (e.getX() - camera.getX()) * look[0] + (e.getY() - camera.getY()) * look[1]
                        + (e.getZ() - camera.getZ()) * look[2] > 0)
                .count();
        // Only the entity counts are shown here, while Minecraft's string adds further counts
        // after them.
        return "E: " + visible + "/" + minecraft.level.entities.size();
    }
}
