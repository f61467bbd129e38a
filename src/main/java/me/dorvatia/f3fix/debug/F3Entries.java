/*
 * Registers a set of extra debug-screen text lines under the "f3-fix" namespace and records where
 * each one sits by default on the HUD. init runs once and calls register for every line. register
 * wraps a LineWriter lambda in a DebugScreenEntry and adds it through DebugScreenEntriesInvoker.
 * It also appends the key to OWN_IDS and, when a side is given, stores a Placement in
 * DEFAULT_LAYOUT. defaultLayout and configurableEntries read those two static collections back
 * out, and configurableEntries also adds the game's own screen-text entries. The writers read the
 * Minecraft client, the integrated server's level when one exists, and JVM or OS properties
 * whenever an entry's display is called.
 */
package me.dorvatia.f3fix.debug;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.device.DeviceInfo;

import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.dorvatia.f3fix.mixin.DebugScreenEntriesInvoker;

import net.minecraft.SharedConstants;
import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugEntryCategory;
import net.minecraft.client.gui.components.debug.DebugScreenDisplayer;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.timeline.Timelines;

import org.jspecify.annotations.Nullable;

public final class F3Entries {

    /**
     * Keys in registration order, each mapped to its side and sort order; only entries registered
     * with a non-null side appear, so spacers 3 to 5 are absent.
     */
    private static final Map<Identifier, HudLineConfig.Placement> DEFAULT_LAYOUT = new LinkedHashMap<>();
    /**
     * Every key this class registers, in registration order, including the spacers that have no
     * default placement.
     */
    private static final List<Identifier> OWN_IDS = new ArrayList<>();

    /**
     * Makes init idempotent: the second and later calls return at once, so no entry is registered
     * or listed twice.
     */
    private static boolean initialized = false;

    private F3Entries() {}

    @FunctionalInterface
    private interface LineWriter {
        /**
         * Same parameters as DebugScreenEntry.display, so each lambda in init (named d, l, ci, si)
         * is the body of one entry.
         */
        void write(DebugScreenDisplayer displayer, @Nullable Level level,
                   @Nullable LevelChunk clientChunk, @Nullable LevelChunk serverChunk);
    }

    /**
     * Builds the key "f3-fix:<id>", registers an entry that delegates to the writer, and records
     * the key; order only matters when side is non-null, since it is stored only inside a
     * Placement.
     */
    private static Identifier register(String id, HudLineConfig.@Nullable Side side,
            int order, boolean allowedWithReducedInfo, LineWriter writer) {
        Identifier key = Identifier.fromNamespaceAndPath("f3-fix", id);
        DebugScreenEntriesInvoker.f3fix$register(key, new DebugScreenEntry() {
            @Override
            public void display(DebugScreenDisplayer displayer, @Nullable Level level,
                                @Nullable LevelChunk clientChunk, @Nullable LevelChunk serverChunk) {
                // A writer that throws shows "<id>: ERR" in place of its output, for example
                // "ping: ERR", and the exception does not leave display.
                try {
                    writer.write(displayer, level, clientChunk, serverChunk);
                } catch (Exception e) {
                    displayer.addLine(id + ": ERR");
                }
            }

            @Override
            public boolean isAllowed(boolean reducedDebugInfo) {
                // Entries created with allowedWithReducedInfo true are always allowed; the others
                // are allowed only while reducedDebugInfo is false. For example, xyz passes false,
                // so it is hidden under reduced debug info.
                return allowedWithReducedInfo || !reducedDebugInfo;
            }
        });
        OWN_IDS.add(key);
        if (side != null) {
            DEFAULT_LAYOUT.put(key, new HudLineConfig.Placement(side, order));
        }
        return key;
    }

    public static Map<Identifier, HudLineConfig.Placement> defaultLayout() {
        // Map.copyOf gives callers an unmodifiable snapshot, so they cannot alter DEFAULT_LAYOUT;
        // its iteration order is not guaranteed to match registration order.
        return Map.copyOf(DEFAULT_LAYOUT);
    }

    /**
     * Puts this class's keys first, then adds every other registered entry whose category is
     * SCREEN_TEXT, skipping ids already in the list; before init only the game's entries are
     * returned.
     */
    public static List<Identifier> configurableEntries() {
        List<Identifier> result = new ArrayList<>(OWN_IDS);
        DebugScreenEntries.allEntries().forEach((id, entry) -> {
            if (!result.contains(id) && entry.category().equals(DebugEntryCategory.SCREEN_TEXT)) {
                result.add(id);
            }
        });
        return result;
    }

    /**
     * Null while no camera entity exists, for example before a world is joined; every caller
     * checks for that and then draws nothing.
     */
    private static @Nullable Entity camera() {
        return Minecraft.getInstance().getCameraEntity();
    }

    /**
     * Returns the integrated server's level for the client's current dimension; it is null in
     * multiplayer or with no client level, so biome_builder, monsters_active and spawning_chunks
     * then print nothing.
     */
    private static @Nullable ServerLevel serverLevel() {
        Minecraft mc = Minecraft.getInstance();
        IntegratedServer server = mc.getSingleplayerServer();
        if (server != null && mc.level != null) {
            return server.getLevel(mc.level.dimension());
        }
        return null;
    }

    private static long toMiB(long bytes) {
        // Integer division truncates twice, for example 1,572,864 bytes becomes 1.
        return bytes / 1024 / 1024;
    }

    /**
     * Filled on the first call to getCachedLauncherInfo and reused after that, so the process
     * lookup runs once.
     */
    private static volatile String cachedLauncherInfo = null;
    private static volatile boolean launcherInfoQueried = false;

    private static String getCachedLauncherInfo() {
        if (!launcherInfoQueried) {
            // The flag is set before the lookup, so later calls return the stored value straight
            // away, including the "UNKNOWN" fallback.
            launcherInfoQueried = true;
            // Uses the launcher brand property when it is set; otherwise it takes the file name of
            // the parent process's command, so "/usr/bin/java" gives "java".
            String brand = System.getProperty("minecraft.launcher.brand");
            if (brand != null) {
                cachedLauncherInfo = brand;
            } else {
                try {
                    // Falls back to "UNKNOWN" when there is no parent process or no command, and
                    // also when the lookup throws.
                    cachedLauncherInfo = ProcessHandle.current().parent()
                            .flatMap(ph -> ph.info().command())
                            .map(cmd -> Paths.get(cmd).getFileName().toString())
                            .orElse("UNKNOWN");
                } catch (Exception e) {
                    cachedLauncherInfo = "UNKNOWN";
                }
            }
        }
        return cachedLauncherInfo;
    }

    /**
     * Listed from netherite down to wooden, then shears; getBestToolFor replaces its pick only on
     * a strictly higher speed, so on a tie the entry listed earlier wins.
     */
    private static final Item[] TOOL_CANDIDATES = {
            Items.NETHERITE_PICKAXE, Items.NETHERITE_AXE, Items.NETHERITE_SHOVEL, Items.NETHERITE_HOE,
            Items.DIAMOND_PICKAXE,   Items.DIAMOND_AXE,   Items.DIAMOND_SHOVEL,   Items.DIAMOND_HOE,
            Items.IRON_PICKAXE,      Items.IRON_AXE,      Items.IRON_SHOVEL,      Items.IRON_HOE,
            Items.STONE_PICKAXE,     Items.STONE_AXE,     Items.STONE_SHOVEL,     Items.STONE_HOE,
            Items.GOLDEN_PICKAXE,    Items.GOLDEN_AXE,    Items.GOLDEN_SHOVEL,    Items.GOLDEN_HOE,
            Items.WOODEN_PICKAXE,    Items.WOODEN_AXE,    Items.WOODEN_SHOVEL,    Items.WOODEN_HOE,
            Items.SHEARS,
    };

    /**
     * Builds a stack for each candidate and keeps the fastest one that is correct for drops; with
     * speeds 8 and 9 the 9 is kept. It then maps the item's registry path to a tool kind, and
     * returns "HAND" when no candidate qualifies.
     */
    private static String getBestToolFor(BlockState state) {
        Item bestTool = null;
        float bestSpeed = -1.0f;
        for (Item item : TOOL_CANDIDATES) {
            ItemStack stack = new ItemStack(item);
            if (stack.isCorrectToolForDrops(state)) {
                float speed = stack.getDestroySpeed(state);
                if (speed > bestSpeed) {
                    bestSpeed = speed;
                    bestTool = item;
                }
            }
        }
        if (bestTool == null) return "HAND";
        String path = BuiltInRegistries.ITEM.getKey(bestTool).getPath();
        // "pickaxe" is tested before "_axe"; since every pickaxe path has a letter before "axe",
        // it would not match "_axe" anyway.
        if (path.contains("pickaxe")) return "PICKAXE";
        if (path.contains("_axe"))    return "AXE";
        if (path.contains("shovel"))  return "SHOVEL";
        if (path.contains("hoe"))     return "HOE";
        if (path.contains("shears"))  return "SHEARS";
        // Any other path is shown uppercased with underscores turned into spaces, the same format
        // the target lines use.
        return path.toUpperCase(Locale.ROOT).replace("_", " ");
    }

    /**
     * Spacers print an empty line and are allowed under reduced debug info, so they keep the
     * layout's gaps in both modes.
     */
    private static void registerSpacer(int index, HudLineConfig.@Nullable Side side, int order) {
        register("space_" + index, side, order, true,
                (d, l, ci, si) -> d.addLine(""));
    }

    /**
     * Casts a ray of up to 20 blocks from the camera at partial tick 0 that ignores fluids; it
     * returns null when there is no camera or nothing block-like is hit.
     */
    private static @Nullable BlockHitResult blockHit() {
        Entity cam = camera();
        if (cam == null) return null;
        HitResult hit = cam.pick(20.0, 0.0f, false);
        return hit.getType() == HitResult.Type.BLOCK ? (BlockHitResult) hit : null;
    }

    public static void init() {
        if (initialized) return;
        initialized = true;

        // Spacer 1 at left order 65 falls between dimension (60) and xyz (70); spacer 2 at right
        // order 85 falls between real_time (80) and target_pos (90).
        registerSpacer(1, HudLineConfig.Side.LEFT, 65);
        registerSpacer(2, HudLineConfig.Side.RIGHT, 85);
        // These spacers get no placement, so they only appear through configurableEntries.
        registerSpacer(3, null, 0);
        registerSpacer(4, null, 0);
        registerSpacer(5, null, 0);

        register("version", HudLineConfig.Side.LEFT, 10, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            d.addLine("Version: " + SharedConstants.getCurrentVersion().name()
                    + " (" + mc.getLaunchedVersion() + "/" + ClientBrandRetriever.getClientModName() + ")");
        });

        register("tps_mspt", HudLineConfig.Side.LEFT, 20, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            // Draws nothing until both a level and a connection exist.
            if (mc.level == null || mc.getConnection() == null) return;
            // The client's tick rate is the base value; in singleplayer the server's smoothed tick
            // time replaces it.
            float mspt = mc.level.tickRateManager().millisecondsPerTick();
            IntegratedServer server = mc.getSingleplayerServer();
            if (server != null) mspt = server.getCurrentSmoothedTickTime();
            // The 0.01 floor keeps the division finite, and TPS is capped at 20: an mspt of 40
            // gives 25, shown as 20.0, while 80 gives 12.5. The printed mspt itself is not
            // clamped.
            float tps = Math.min(20.0f, 1000.0f / Math.max(mspt, 0.01f));
            d.addLine(String.format(Locale.ROOT, "TPS / MSPT: %.1f / %.1f ms", tps, mspt));
        });

        register("server_brand", HudLineConfig.Side.LEFT, 30, true, (d, l, ci, si) -> {
            ClientPacketListener conn = Minecraft.getInstance().getConnection();
            if (conn != null) d.addLine("Server Connection: " + conn.serverBrand());
        });

        register("ping", HudLineConfig.Side.LEFT, 40, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            ClientPacketListener conn = mc.getConnection();
            if (conn == null || mc.player == null) return;
            var info = conn.getPlayerInfo(mc.player.getUUID());
            // Shows 0ms when the connection has no info entry for the local player's UUID.
            d.addLine("Ping: " + (info != null ? info.getLatency() : 0) + "ms");
        });

        register("fps", HudLineConfig.Side.LEFT, 50, true, (d, l, ci, si) ->
                d.addLine("FPS: " + Minecraft.getInstance().getFps()));

        register("dimension", HudLineConfig.Side.LEFT, 60, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.level == null) return;
            d.addLine("Dimension: " + mc.level.dimension().identifier().getPath().toUpperCase(Locale.ROOT));
        });

        register("xyz", HudLineConfig.Side.LEFT, 70, false, (d, l, ci, si) -> {
            Entity cam = camera();
            if (cam == null) return;
            // Y is printed with five decimals and X and Z with three.
            d.addLine(String.format(Locale.ROOT, "XYZ: %.3f / %.5f / %.3f", cam.getX(), cam.getY(), cam.getZ()));
        });

        register("facing", HudLineConfig.Side.LEFT, 80, true, (d, l, ci, si) -> {
            Entity cam = camera();
            if (cam == null) return;
            d.addLine(String.format(Locale.ROOT, "Facing: %s (%.1f / %.1f)",
                    cam.getDirection().getSerializedName().toUpperCase(Locale.ROOT),
                    Mth.wrapDegrees(cam.getYRot()), Mth.wrapDegrees(cam.getXRot())));
        });

        register("chunk_local", HudLineConfig.Side.LEFT, 90, false, (d, l, ci, si) -> {
            Entity cam = camera();
            if (cam == null) return;
            BlockPos bp = cam.blockPosition();
            d.addLine(String.format(Locale.ROOT, "Chunk XYZ: %d %d %d",
                    bp.getX() & 15, bp.getY() & 15, bp.getZ() & 15));
        });

        register("chunk_pos", HudLineConfig.Side.LEFT, 100, false, (d, l, ci, si) -> {
            Entity cam = camera();
            if (cam == null) return;
            ChunkPos cp = ChunkPos.containing(cam.blockPosition());
            d.addLine(String.format(Locale.ROOT, "Chunk: %d %d [%d %d in region]",
                    cp.x(), cp.z(), cp.getRegionLocalX(), cp.getRegionLocalZ()));
        });

        register("biome", HudLineConfig.Side.LEFT, 110, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            Entity cam = camera();
            if (cam == null || mc.level == null) return;
            BlockPos bp = cam.blockPosition();
            // Positions above or below the build height show no biome line.
            if (!mc.level.isInsideBuildHeight(bp.getY())) return;
            // ifLeft prints only when the biome holder unwraps to a resource key; a holder without
            // a key prints nothing.
            mc.level.getBiome(bp).unwrap()
                    .ifLeft(b -> d.addLine("Biome: " + b.identifier().getPath().toUpperCase(Locale.ROOT)));
        });

        register("biome_builder", HudLineConfig.Side.LEFT, 120, false, (d, l, ci, si) -> {
            Entity cam = camera();
            ServerLevel level = serverLevel();
            if (cam == null || level == null) return;
            BlockPos pos = cam.blockPosition();
            // A new climate sampler is built from the server's random state on every display and
            // sampled at the camera's block position.
            Climate.Sampler sampler = level.getChunkSource().randomState()
                    .createClimateSampler(SamplerContext.builder().build());
            int x = pos.getX(), y = pos.getY(), z = pos.getZ();
            float temp = sampler.temperature().sampleValue(x, y, z);
            float humidity = sampler.humidity().sampleValue(x, y, z);
            float cont = sampler.continentalness().sampleValue(x, y, z);
            float erosion = sampler.erosion().sampleValue(x, y, z);
            float weirdness = sampler.weirdness().sampleValue(x, y, z);
            // Derived from weirdness: w = 0.5 gives 1 - |1.5 - 2| = 0.5, w = 0 gives -1, and w =
            // ±1 gives 0.
            float pv = 1.0f - Math.abs(3.0f * Math.abs(weirdness) - 2.0f);
            float depth = sampler.depth().sampleValue(x, y, z);
            // The printed order is continentalness, erosion, temperature, humidity, weirdness, PV
            // and depth, which differs from the order they are sampled in.
            d.addLine(String.format(Locale.ROOT,
                    "Biome Builder: C: %.2f E: %.2f T: %.2f H: %.2f W: %.2f PV: %.2f D: %.2f",
                    cont, erosion, temp, humidity, weirdness, pv, depth));
        });

        register("world_days", HudLineConfig.Side.LEFT, 130, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            // Uses the level handed to display when there is one, and the client level otherwise.
            Level gameLevel = l != null ? l : mc.level;
            if (gameLevel == null) return;
            long totalTicks = gameLevel.getGameTime();
            // The day count is the period count of the OVERWORLD_DAY timeline; the whole line is
            // left out if the registry has no such entry.
            gameLevel.registryAccess().get(Timelines.OVERWORLD_DAY).ifPresent(holder -> {
                long days = holder.value().getPeriodCount(gameLevel.clockManager());
                d.addLine("World Days: " + days
                        + String.format(Locale.ROOT, " (Total Ticks: %d)", totalTicks));
            });
        });

        register("time_context", HudLineConfig.Side.LEFT, 140, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.level == null) return;
            // The clock is reduced to one day's 24000 ticks, and anything from 13000 up reads
            // NIGHT: 30000 becomes 6000, which reads DAY.
            long timeOfDay = mc.level.getOverworldClockTime() % 24000L;
            String cycle = (timeOfDay >= 13000L) ? "NIGHT" : "DAY";
            d.addLine("Time Context: " + cycle
                    + String.format(Locale.ROOT, " (%d/24000)", timeOfDay));
        });

        register("light_levels", HudLineConfig.Side.LEFT, 150, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            Entity cam = camera();
            if (cam == null || mc.level == null) return;
            BlockPos bp = cam.blockPosition();
            // The total is the light engine's raw brightness with a sky darkening of 0; sky and
            // block light are read separately for the bracket.
            int total = mc.level.getChunkSource().getLightEngine().getRawBrightness(bp, 0);
            int sky = mc.level.getBrightness(LightLayer.SKY, bp);
            int block = mc.level.getBrightness(LightLayer.BLOCK, bp);
            d.addLine(String.format(Locale.ROOT, "Light Levels: Total: %d [Sky: %d | Block: %d]",
                    total, sky, block));
        });

        register("monsters_active", HudLineConfig.Side.LEFT, 160, false, (d, l, ci, si) -> {
            ServerLevel level = serverLevel();
            if (level == null) return;
            NaturalSpawner.SpawnState state = level.getChunkSource().getLastSpawnState();
            // There is no line until the server has produced a spawn state.
            if (state == null) return;
            int spawnable = state.getSpawnableChunkCount();
            int monsters = state.getMobCategoryCounts().getInt(MobCategory.MONSTER);
            // The multiplication happens before the integer division: a per-chunk maximum of 70
            // with 100 spawnable chunks gives 7000 / 289 = 24.
            int cap = (MobCategory.MONSTER.getMaxInstancesPerChunk() * spawnable) / 289;
            d.addLine(String.format(Locale.ROOT, "Monsters Active: %d / %d (Cap)", monsters, cap));
        });

        register("spawning_chunks", HudLineConfig.Side.LEFT, 170, false, (d, l, ci, si) -> {
            ServerLevel level = serverLevel();
            if (level == null) return;
            NaturalSpawner.SpawnState state = level.getChunkSource().getLastSpawnState();
            if (state == null) return;
            d.addLine("Spawning Chunks: " + state.getSpawnableChunkCount());
        });

        register("entities_fov", HudLineConfig.Side.LEFT, 180, true, (d, l, ci, si) -> {
            String raw = Minecraft.getInstance().levelExtractor.entityStatistics();
            if (raw == null) return;
            // Text such as "E: 12/340, B: 0" is split after "E: " into a visible count "12" and a
            // total "340", cut at the first space or comma. Anything without that shape is shown
            // raw after "Entities: ".
            if (raw.startsWith("E: ") && raw.substring(3).contains("/")) {
                String[] parts = raw.substring(3).split("/");
                String visible = parts[0];
                // If nothing follows the slash, parts has one element, this indexing throws, and
                // register's catch shows "entities_fov: ERR".
                String total = parts[1].split("[ ,]")[0];
                d.addLine(String.format(Locale.ROOT, "Entities in FOV: %s (Total Loaded: %s)", visible, total));
            } else {
                d.addLine("Entities: " + raw);
            }
        });

        register("ram", HudLineConfig.Side.RIGHT, 10, true, (d, l, ci, si) -> {
            long max = Runtime.getRuntime().maxMemory();
            long total = Runtime.getRuntime().totalMemory();
            // Used memory is the allocated heap minus its free part; the printed maximum is the
            // heap limit, not the amount currently allocated.
            long used = total - Runtime.getRuntime().freeMemory();
            d.addLine(String.format(Locale.ROOT, "RAM Usage: %dMB / %dMB", toMiB(used), toMiB(max)));
        });

        register("resolution", HudLineConfig.Side.RIGHT, 20, true, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            d.addLine(String.format(Locale.ROOT, "Resolution: %dx%d",
                    mc.getWindow().getWidth(), mc.getWindow().getHeight()));
        });

        register("os", HudLineConfig.Side.RIGHT, 30, true, (d, l, ci, si) ->
                d.addLine("OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version")));

        register("java", HudLineConfig.Side.RIGHT, 40, true, (d, l, ci, si) ->
                d.addLine("Java: " + System.getProperty("java.version")));

        register("cpu_threads", HudLineConfig.Side.RIGHT, 50, true, (d, l, ci, si) ->
                d.addLine("CPU Threads: " + Runtime.getRuntime().availableProcessors()));

        register("gpu", HudLineConfig.Side.RIGHT, 60, true, (d, l, ci, si) -> {
            DeviceInfo info = RenderSystem.getDevice().getDeviceInfo();
            // The switch covers every device type and appends a short tag, with no tag for OTHER.
            d.addLine("GPU: " + info.name() + switch (info.type()) {
                case OTHER      -> "";
                case INTEGRATED -> " (iGPU)";
                case DISCRETE   -> " (dGPU)";
                case VIRTUAL    -> " (vGPU)";
                case CPU        -> " (software)";
            });
        });

        // Reads the cached value, so the process lookup does not repeat on every frame.
        register("launcher", HudLineConfig.Side.RIGHT, 70, true, (d, l, ci, si) ->
                d.addLine("Launcher: " + getCachedLauncherInfo()));

        register("real_time", HudLineConfig.Side.RIGHT, 80, true, (d, l, ci, si) ->
                d.addLine("Time: " + LocalDateTime.now()
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))));

        register("target_pos", HudLineConfig.Side.RIGHT, 90, false, (d, l, ci, si) -> {
            BlockHitResult bhr = blockHit();
            if (bhr == null) return;
            BlockPos pos = bhr.getBlockPos();
            d.addLine(String.format(Locale.ROOT, "Target Pos: %d, %d, %d",
                    pos.getX(), pos.getY(), pos.getZ()));
        });

        register("highest_block", HudLineConfig.Side.RIGHT, 100, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            BlockHitResult bhr = blockHit();
            if (bhr == null || mc.level == null) return;
            BlockPos pos = bhr.getBlockPos();
            // Both heightmaps return the first Y above the top block, so subtracting 1 gives that
            // block's Y in the target column; WORLD_SURFACE and MOTION_BLOCKING can differ.
            int worldSurfaceY = mc.level.getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ()) - 1;
            int motionBlockingY = mc.level.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()) - 1;
            d.addLine(String.format(Locale.ROOT, "Highest Block: Y=%d / Y=%d", worldSurfaceY, motionBlockingY));
        });

        register("target_block", HudLineConfig.Side.RIGHT, 110, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            BlockHitResult bhr = blockHit();
            // When a level exists but no block is hit, the line reads AIR instead of disappearing.
            if (mc.level == null) return;
            if (bhr == null) {
                d.addLine("Target Block: AIR");
                return;
            }
            BlockState state = mc.level.getBlockState(bhr.getBlockPos());
            String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
            d.addLine("Target Block: " + id.toUpperCase(Locale.ROOT).replace("_", " "));
        });

        register("best_tool", HudLineConfig.Side.RIGHT, 120, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            BlockHitResult bhr = blockHit();
            if (bhr == null || mc.level == null) return;
            BlockState state = mc.level.getBlockState(bhr.getBlockPos());
            d.addLine("Best Tool: " + getBestToolFor(state));
        });

        register("target_entity", HudLineConfig.Side.RIGHT, 130, false, (d, l, ci, si) -> {
            // Uses the entity the client has already picked under the crosshair; players also get
            // a second line with their name.
            Entity target = Minecraft.getInstance().crosshairPickEntity;
            if (target == null) return;
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(target.getType()).getPath();
            d.addLine("Target Entity: " + id.toUpperCase(Locale.ROOT).replace("_", " "));
            if (target instanceof Player p) {
                d.addLine("Target Player: " + p.getName().getString());
            }
        });

        register("target_fluid", HudLineConfig.Side.RIGHT, 140, false, (d, l, ci, si) -> {
            Minecraft mc = Minecraft.getInstance();
            Entity cam = camera();
            if (cam == null || mc.level == null) return;
            // A second ray that does stop at fluids, so a liquid surface counts as a hit; the line
            // reads NONE unless that hit position holds a non-empty fluid.
            HitResult fhr = cam.pick(20.0, 0.0f, true);
            if (fhr.getType() == HitResult.Type.BLOCK) {
                BlockPos pos = ((BlockHitResult) fhr).getBlockPos();
                FluidState fs = mc.level.getFluidState(pos);
                if (!fs.isEmpty()) {
                    String id = BuiltInRegistries.FLUID.getKey(fs.getType()).getPath();
                    d.addLine("Target Liquid: " + id.toUpperCase(Locale.ROOT).replace("_", " "));
                    return;
                }
            }
            d.addLine("Target Liquid: NONE");
        });
    }
}
