// Stand-in for Minecraft's DebugScreenEntries: the renderer overlays and two text lines of the game's own.
package net.minecraft.client.gui.components.debug;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class DebugScreenEntries {
    private static final Map<Identifier, DebugScreenEntry> ENTRIES = new LinkedHashMap<>();

    /**
     * The line gives only the version name here, unlike Minecraft's, which adds the launched
     * version and the client brand after it.
     */
    public static final Identifier GAME_VERSION = register(Identifier.withDefaultNamespace("game_version"),
            (displayer, level, clientChunk, serverChunk) ->
                    displayer.addPriorityLine("Minecraft " + SharedConstants.getCurrentVersion().name()));
    /**
     * The line gives only the frame count here, while Minecraft's line also shows the frame limit
     * and vsync.
     */
    public static final Identifier FPS = register(Identifier.withDefaultNamespace("fps"),
            (displayer, level, clientChunk, serverChunk) ->
                    displayer.addPriorityLine(Minecraft.getInstance().getFps() + " fps"));
    public static final Identifier THREE_DIMENSIONAL_CROSSHAIR = renderer("3d_crosshair");
    public static final Identifier CHUNK_SECTION_PATHS = renderer("chunk_section_paths");
    public static final Identifier CHUNK_SECTION_OCTREE = renderer("chunk_section_octree");
    public static final Identifier CHUNK_SECTION_VISIBILITY = renderer("chunk_section_visibility");
    public static final Identifier VISUALIZE_WATER_LEVELS = renderer("visualize_water_levels");
    public static final Identifier VISUALIZE_HEIGHTMAP = renderer("visualize_heightmap");
    public static final Identifier VISUALIZE_COLLISION_BOXES = renderer("visualize_collision_boxes");
    public static final Identifier VISUALIZE_ENTITY_SUPPORTING_BLOCKS = renderer("visualize_entity_supporting_blocks");
    public static final Identifier VISUALIZE_BLOCK_LIGHT_LEVELS = renderer("visualize_block_light_levels");
    public static final Identifier VISUALIZE_SKY_LIGHT_LEVELS = renderer("visualize_sky_light_levels");
    public static final Identifier VISUALIZE_SOLID_FACES = renderer("visualize_solid_faces");
    public static final Identifier VISUALIZE_CHUNKS_ON_SERVER = renderer("visualize_chunks_on_server");
    public static final Identifier VISUALIZE_SKY_LIGHT_SECTIONS = renderer("visualize_sky_light_sections");

    private static Identifier register(Identifier id, DebugScreenEntry entry) {
        ENTRIES.put(id, entry);
        return id;
    }

    /** A renderer overlay draws in the world, not in the text overlay. */
    private static Identifier renderer(String path) {
        return register(Identifier.withDefaultNamespace(path), new DebugScreenEntry() {
            @Override
            public void display(DebugScreenDisplayer displayer, Level level, LevelChunk clientChunk, LevelChunk serverChunk) {}

            @Override
            public DebugEntryCategory category() { return DebugEntryCategory.RENDERER; }
        });
    }

    public static DebugScreenEntry getEntry(Identifier id) { return ENTRIES.get(id); }

    public static Map<Identifier, DebugScreenEntry> allEntries() { return ENTRIES; }
}
