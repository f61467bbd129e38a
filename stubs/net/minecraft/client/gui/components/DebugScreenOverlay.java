// Stand-in for Minecraft's DebugScreenOverlay: the enabled entries' lines, drawn in a left and a right column.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class DebugScreenOverlay {
    private final Minecraft minecraft;

    public DebugScreenOverlay(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(GuiGraphicsExtractor graphics) {
        if (!minecraft.debugEntries.isOverlayVisible()) { return; }
        List<String> left = new ArrayList<>();
        List<String> right = new ArrayList<>();
        DebugScreenDisplayer displayer = new DebugScreenDisplayer() {
            @Override
            public void addPriorityLine(String line) { left.add(line); }

            @Override
            public void addLine(String line) { left.add(line); }

            @Override
            public void addToGroup(Identifier group, Collection<String> lines) { right.addAll(lines); }

            @Override
            public void addToGroup(Identifier group, String line) { right.add(line); }
        };
        for (Identifier id : minecraft.debugEntries.getCurrentlyEnabled()) {
            DebugScreenEntry entry = DebugScreenEntries.getEntry(id);
            if (entry != null) { entry.display(displayer, getLevel(), getClientChunk(), getServerChunk()); }
        }
        renderLines(graphics, left, true);
        renderLines(graphics, right, false);
    }

    private void renderLines(GuiGraphicsExtractor graphics, List<String> lines, boolean leftSide) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int x = leftSide ? 2 : minecraft.getWindow().getWidth() - minecraft.font.width(line) - 2;
            // Lines are drawn with no background box, unlike Minecraft, which fills a translucent
            // rectangle behind each line.
            graphics.text(minecraft.font, line, x, 2 + i * minecraft.font.lineHeight, 0xFFE0E0E0);
        }
    }

    /** The server's level in single player, else the client's. */
    private Level getLevel() {
        IntegratedServer server = minecraft.getSingleplayerServer();
        Level serverLevel = server != null && minecraft.level != null ? server.getLevel(minecraft.level.dimension()) : null;
        return serverLevel != null ? serverLevel : minecraft.level;
    }

    private LevelChunk getClientChunk() { return chunkAtCamera(minecraft.level); }

    private LevelChunk getServerChunk() {
        Level level = getLevel();
        return level != minecraft.level ? chunkAtCamera(level) : null;
    }

    private LevelChunk chunkAtCamera(Level level) {
        Entity camera = minecraft.getCameraEntity();
        return level != null && camera != null ? new LevelChunk(level, ChunkPos.containing(camera.blockPosition())) : null;
    }
}
