/*
 * Builds the text lines for one HUD side. Each line placed on that side is run through its debug
 * entry's display method, which writes into a collecting displayer, and the outputs are joined in
 * layout order. An entry adds nothing when vanilla does not currently have it enabled, when it is
 * not registered, or when its display throws.
 */
package me.dorvatia.f3fix.debug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jspecify.annotations.Nullable;

/**
 * Builds exactly the lines the layout config says to show — nothing else.
 *
 * Entry display methods only write lines, so a {@link DebugScreenDisplayer} that
 * just stores them captures an entry's full output.
 */
public final class F3Lines {
    private F3Lines() {
    }

    /**
     * Priority, plain and group lines all go into one list in call order; the group identifier is
     * ignored, so grouping is not kept.
     */
    private static final class CapturingDisplayer implements DebugScreenDisplayer {
        final List<String> lines = new ArrayList<>();

        @Override
        public void addPriorityLine(String line) {
            this.lines.add(line);
        }

        @Override
        public void addLine(String line) {
            this.lines.add(line);
        }

        @Override
        public void addToGroup(Identifier group, Collection<String> lines) {
            this.lines.addAll(lines);
        }

        @Override
        public void addToGroup(Identifier group, String line) {
            this.lines.add(line);
        }
    }

    public static List<String> assemble(
            HudLineConfig.Side side, @Nullable Level level, @Nullable LevelChunk clientChunk, @Nullable LevelChunk serverChunk) {
        Minecraft minecraft = Minecraft.getInstance();
        List<String> lines = new ArrayList<>();
        for (Identifier id : HudLineConfig.visibleSorted(side)) {
            // Skip entries the debug screen doesn't currently have enabled.
            if (!minecraft.debugEntries.isCurrentlyEnabled(id)) {
                continue;
            }
            DebugScreenEntry entry = DebugScreenEntries.getEntry(id);
            if (entry == null) {
                continue;
            }
            // Each entry gets a fresh displayer, and its lines are copied only after display
            // returns, so an entry that throws partway contributes none of its partial lines.
            CapturingDisplayer displayer = new CapturingDisplayer();
            try {
                entry.display(displayer, level, clientChunk, serverChunk);
            } catch (Exception ignored) {
                continue;
            }
            lines.addAll(displayer.lines);
        }
        return lines;
    }
}
