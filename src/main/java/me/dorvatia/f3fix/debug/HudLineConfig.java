/*
 * Holds the layout in memory as a map from line identifier to side and order. The map is loaded
 * from JSON in the config directory on first use and written back after every change. Order
 * numbers only rank lines within a side, and equal orders are ranked by identifier. set and
 * resetToDefaults also push vanilla debug statuses to match; move does not, since reordering never
 * changes which lines are placed.
 */
package me.dorvatia.f3fix.debug;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.dorvatia.f3fix.F3FixClient;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/**
 * The layout: which side each HUD line is on and the order it appears in. Lines
 * without a placement are hidden. Persists to config/f3-fix.json.
 */
public final class HudLineConfig {
    public enum Side {
        LEFT,
        RIGHT
    }

    public record Placement(Side side, int order) {
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Insertion order is kept, so the file lists lines in a stable order.
     */
    private static final Map<Identifier, Placement> PLACEMENTS = new LinkedHashMap<>();
    private static boolean loaded = false;

    private HudLineConfig() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("f3-fix.json");
    }

    public static synchronized void load() {
        // Cleared first so a reload replaces the layout instead of merging into it.
        PLACEMENTS.clear();
        Path path = file();
        if (Files.isRegularFile(path)) {
            try {
                // Expected shape: a "lines" object keyed by identifier string, each value holding
                // "side" as "L" or "R" and a numeric "order".
                JsonObject root = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8))
                        .getAsJsonObject();
                JsonObject lines = root.getAsJsonObject("lines");
                if (lines != null) {
                    for (Map.Entry<String, JsonElement> e : lines.entrySet()) {
                        // Non-object values are skipped. A missing side or order throws instead,
                        // which sends the whole file to the default-layout path below.
                        if (!e.getValue().isJsonObject()) {
                            continue;
                        }
                        JsonObject o = e.getValue().getAsJsonObject();
                        // Any side other than "R", in any case, counts as left.
                        Side side = "R".equalsIgnoreCase(o.get("side").getAsString()) ? Side.RIGHT : Side.LEFT;
                        int order = o.get("order").getAsInt();
                        PLACEMENTS.put(Identifier.parse(e.getKey()), new Placement(side, order));
                    }
                }
                // A successful read returns early, skipping the defaults and the save below.
                loaded = true;
                return;
            } catch (Exception e) {
                // Unreadable file: fall back to the default layout below.
                F3FixClient.LOGGER.error("Could not read {}, resetting to default layout", path, e);
            }
        }
        // No usable file: start from the default layout and write it out.
        PLACEMENTS.putAll(F3Entries.defaultLayout());
        loaded = true;
        // Writes the default layout out so the file exists next time.
        save();
    }

    public static synchronized void save() {
        JsonObject lines = new JsonObject();
        for (Map.Entry<Identifier, Placement> e : PLACEMENTS.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("side", e.getValue().side() == Side.RIGHT ? "R" : "L");
            o.addProperty("order", e.getValue().order());
            lines.add(e.getKey().toString(), o);
        }
        JsonObject root = new JsonObject();
        root.add("lines", lines);
        try {
            // Creates the config directory if needed. A write failure is only logged, and the
            // in-memory layout stays in effect.
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (IOException e) {
            F3FixClient.LOGGER.error("Could not save {}", file(), e);
        }
    }

    /**
     * Not synchronized itself, but in the code shown it is called only from synchronized methods,
     * which already hold the class lock.
     */
    private static void ensureLoaded() {
        if (!loaded) {
            load();
        }
    }

    public static synchronized @Nullable Placement get(Identifier id) {
        ensureLoaded();
        return PLACEMENTS.get(id);
    }

    public static synchronized void set(Identifier id, @Nullable Placement placement) {
        ensureLoaded();
        if (placement == null) {
            PLACEMENTS.remove(id);
        } else {
            PLACEMENTS.put(id, placement);
        }
        save();
        syncVanillaStatuses();
    }

    /** Move one row up (-1) or down (+1). Reordering only ever happens within a side. */
    public static synchronized void move(Identifier id, int direction) {
        ensureLoaded();
        Placement placement = PLACEMENTS.get(id);
        if (placement == null) {
            return;
        }
        // The sorted list is copied because visibleSorted returns an unmodifiable list and it is
        // about to be swapped.
        List<Identifier> ids = new ArrayList<>(visibleSorted(placement.side()));
        int from = ids.indexOf(id);
        int to = from + direction;
        // Moving past either end of the side changes nothing and skips the save.
        if (to < 0 || to >= ids.size()) {
            return;
        }
        Collections.swap(ids, from, to);
        // Renumber the whole side from 10 in 10s.
        for (int i = 0; i < ids.size(); i++) {
            // Orders 10, 25 and 40, with the third moved up, become the swapped ids numbered 10,
            // 20 and 30, so the gaps stay even.
            PLACEMENTS.put(ids.get(i), new Placement(placement.side(), (i + 1) * 10));
        }
        save();
    }

    /** Put everything back to the default layout. */
    public static synchronized void resetToDefaults() {
        ensureLoaded();
        PLACEMENTS.clear();
        PLACEMENTS.putAll(F3Entries.defaultLayout());
        save();
        syncVanillaStatuses();
    }

    public static synchronized List<Identifier> visibleSorted(Side side) {
        ensureLoaded();
        List<Map.Entry<Identifier, Placement>> list = new ArrayList<>();
        for (Map.Entry<Identifier, Placement> e : PLACEMENTS.entrySet()) {
            if (e.getValue().side() == side) {
                list.add(e);
            }
        }
        // Lines are sorted by order, and equal orders are ranked by identifier so the result is
        // deterministic.
        list.sort(Comparator.<Map.Entry<Identifier, Placement>>comparingInt(e -> e.getValue().order())
                .thenComparing(Map.Entry::getKey));
        return list.stream().map(Map.Entry::getKey).toList();
    }

    /** Next order number to give a line appended to the end of a side. */
    public static synchronized int nextOrder(Side side) {
        ensureLoaded();
        int max = 0;
        for (Placement p : PLACEMENTS.values()) {
            if (p.side() == side) {
                max = Math.max(max, p.order());
            }
        }
        // An empty side yields 10; a side whose highest order is 40 yields 50.
        return max + 10;
    }

    /**
     * Set each configurable line's vanilla debug status to match the layout:
     * in the overlay if it has a placement, never otherwise.
     */
    public static synchronized void syncVanillaStatuses() {
        ensureLoaded();
        Minecraft minecraft = Minecraft.getInstance();
        // Returns early when the client or its debug entries are not yet available.
        if (minecraft == null || minecraft.debugEntries == null) {
            return;
        }
        for (Identifier id : F3Entries.configurableEntries()) {
            DebugScreenEntry entry = DebugScreenEntries.getEntry(id);
            if (entry == null) {
                continue;
            }
            DebugScreenEntryStatus wanted =
                    PLACEMENTS.containsKey(id) ? DebugScreenEntryStatus.IN_OVERLAY : DebugScreenEntryStatus.NEVER;
            // The status is written only when it differs from the wanted one.
            if (minecraft.debugEntries.getStatus(id) != wanted) {
                minecraft.debugEntries.setStatus(id, wanted);
            }
        }
    }
}
