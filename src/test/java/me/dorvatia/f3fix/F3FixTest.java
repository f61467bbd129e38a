/*
 * Tests the f3-fix client mod end to end. Each test starts the game in its own temporary directory
 * with Main.start and drives it with F3 key combinations through Main.f3. It then checks three
 * things: the overlay text from Main.overlay (true for the left side, false for the right), the
 * rows of the layout screen, and the saved config file. A single F3 tap with no other key toggles
 * the overlay, while F3 plus another key runs that key's debug action instead. The layout in
 * HudLineConfig gives each line id a side and an order. The overlay draws it, the layout screen
 * edits it, and config/f3-fix.json stores it, so tests check a change in more than one of these
 * places.
 */
package me.dorvatia.f3fix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.dorvatia.f3fix.debug.F3LayoutScreen;
import me.dorvatia.f3fix.debug.HudLineConfig;
import me.dorvatia.f3fix.debug.HudLineConfig.Placement;
import me.dorvatia.f3fix.debug.HudLineConfig.Side;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class F3FixTest {
    /**
     * JUnit gives each test a fresh empty directory, so config/f3-fix.json is absent at start
     * unless the test writes it first.
     */
    @TempDir
    Path gameDir;

    /**
     * Builds an id in the mod's f3-fix namespace, the same form the config file uses as keys, such
     * as f3-fix:version.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("f3-fix", path);
    }

    /**
     * Reads the layout from disk rather than from HudLineConfig, so assertions see what was
     * actually saved; it throws if the file is missing or is not JSON.
     */
    private JsonObject savedLines() throws Exception {
        return JsonParser.parseString(Files.readString(gameDir.resolve("config/f3-fix.json"))).getAsJsonObject()
                .getAsJsonObject("lines");
    }


    @Test
    void startRegistersTheLinesAndWritesTheDefaultLayout() throws Exception {
        // With no config file yet, starting registers the mod's lines and writes the default
        // layout.
        Main.start(gameDir);
        assertTrue(DebugScreenEntries.allEntries().containsKey(id("xyz")));
        assertTrue(DebugScreenEntries.allEntries().containsKey(id("space_1")));
        JsonObject version = savedLines().getAsJsonObject("f3-fix:version");
        assertEquals("L", version.get("side").getAsString());
        // Default orders step by 10: version, the first left line, gets 10, and the reset test
        // shows that the next left line gets 20.
        assertEquals(10, version.get("order").getAsInt());
        assertEquals("R", savedLines().getAsJsonObject("f3-fix:ram").get("side").getAsString());
    }

    @Test
    void unreadableConfigIsResetWhileAValidOneIsUsed() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Broken JSON must not stop the start: the file is rewritten with the defaults, which is
        // why version is present again afterwards.
        Files.writeString(gameDir.resolve("config/f3-fix.json"), "{ not json");
        Main.start(gameDir);
        assertTrue(savedLines().has("f3-fix:version"));

        // Only fps and xyz are listed, and xyz has an unknown side value, so this file checks the
        // fallbacks described below.
        Files.writeString(gameDir.resolve("config/f3-fix.json"),
                "{\"lines\": {\"f3-fix:fps\": {\"side\": \"R\", \"order\": 5}, \"f3-fix:xyz\": {\"side\": \"x\", \"order\": 7}}}");
        Main.start(gameDir);
        assertEquals(new Placement(Side.RIGHT, 5), HudLineConfig.get(id("fps")));
        // The unknown side "x" falls back to LEFT while its order 7 is kept.
        assertEquals(new Placement(Side.LEFT, 7), HudLineConfig.get(id("xyz")));
        // A line missing from a readable file gets no placement at all, meaning hidden, instead of
        // its default; only an unreadable file brings the defaults back.
        assertEquals(null, HudLineConfig.get(id("version")));
    }

    @Test
    void overlayShowsExactlyTheLayout() {
        Minecraft minecraft = Main.start(gameDir);
        // The overlay starts hidden, so one bare F3 tap shows it, and a later tap hides it again.
        Main.f3(minecraft);
        List<String> left = Main.overlay(minecraft, true);
        List<String> right = Main.overlay(minecraft, false);
        assertTrue(left.get(0).startsWith("Version: "));
        // The left side's seventh line and the right side's ninth are blank lines of the default
        // layout.
        assertEquals("", left.get(6));
        assertTrue(right.get(0).startsWith("RAM Usage: "));
        assertEquals("", right.get(8));

        HudLineConfig.set(id("fps"), null);
        // nextOrder gives an order past the last left line, so java lands at the bottom; a line
        // has one placement, so it also leaves the right side.
        HudLineConfig.set(id("java"), new Placement(Side.LEFT, HudLineConfig.nextOrder(Side.LEFT)));
        // The game's own version entry can be placed too; order 1 puts it ahead of the mod's
        // version at 10, making it the first left line.
        HudLineConfig.set(DebugScreenEntries.GAME_VERSION, new Placement(Side.LEFT, 1));
        left = Main.overlay(minecraft, true);
        assertEquals("Minecraft 26.1", left.get(0));
        assertFalse(left.stream().anyMatch(line -> line.startsWith("FPS: ")));
        assertTrue(left.get(left.size() - 1).startsWith("Java: "));
        assertFalse(Main.overlay(minecraft, false).stream().anyMatch(line -> line.startsWith("Java: ")));

        Main.f3(minecraft);
        // With the overlay hidden, both sides give an empty list even though the layout still
        // holds lines.
        assertEquals(List.of(), Main.overlay(minecraft, true));
        assertEquals(List.of(), Main.overlay(minecraft, false));
    }

    @Test
    void positionLinesFollowThePlayer() {
        Minecraft minecraft = Main.start(gameDir);
        minecraft.player.x = -17.3;
        minecraft.player.y = 70.5;
        minecraft.player.z = 40.9;
        minecraft.player.yRot = 100;
        minecraft.player.xRot = -30;
        Main.f3(minecraft);
        List<String> left = Main.overlay(minecraft, true);
        // Y is printed with five decimals, X and Z with three.
        assertTrue(left.contains("XYZ: -17.300 / 70.50000 / 40.900"));
        // A yaw of 100 falls in Minecraft's west quarter (yaw 90 faces west), and both angles
        // print with one decimal.
        assertTrue(left.contains("Facing: WEST (100.0 / -30.0)"));
        // Worked case: x -17.3 floors to block -18, chunk -18>>4 = -2, offset 14. y 70.5 gives
        // block 70, offset 70-64 = 6. z 40.9 gives block 40, chunk 2, offset 8.
        assertTrue(left.contains("Chunk XYZ: 14 6 8"));
        // Region offsets are the chunk coordinates mod 32, so chunk -2 becomes 30 and chunk 2
        // stays 2.
        assertTrue(left.contains("Chunk: -2 2 [30 2 in region]"));
    }

    @Test
    void targetLinesFollowTheBlockInSight() {
        Minecraft minecraft = Main.start(gameDir);
        Main.f3(minecraft);
        List<String> right = Main.overlay(minecraft, false);
        assertTrue(right.containsAll(List.of("Target Pos: 0, 64, 3", "Highest Block: Y=64 / Y=64",
                "Target Block: OAK LOG", "Best Tool: AXE")));

        BlockPos target = new BlockPos(0, 64, 3);
        // Replacing the block at the targeted position changes only the block-dependent lines:
        // stone needs a pickaxe, and glass maps to HAND.
        minecraft.level.blocks.put(target, Blocks.STONE.defaultBlockState());
        assertTrue(Main.overlay(minecraft, false).contains("Best Tool: PICKAXE"));
        minecraft.level.blocks.put(target, Blocks.GLASS.defaultBlockState());
        assertTrue(Main.overlay(minecraft, false).contains("Best Tool: HAND"));
        // Pitch -90 looks straight up, so the sight line meets no block and the target reads as
        // AIR.
        minecraft.player.xRot = -90;
        assertTrue(Main.overlay(minecraft, false).contains("Target Block: AIR"));
    }

    @Test
    void worldLinesFollowTheSinglePlayerWorld() {
        Minecraft minecraft = Main.start(gameDir);
        // Every recorded tick takes 100 ms, so MSPT is 100.0 and TPS is 1000 / 100 = 10.0.
        Arrays.fill(minecraft.getSingleplayerServer().tickTimesNanos, 100_000_000L);
        // 85000 ticks: 85000 / 24000 gives 3 whole days, and 85000 mod 24000 = 13000, which the
        // time line names NIGHT.
        long ticks = 3 * 24000 + 13000;
        minecraft.level.clockManager().ticks.put(ClockManager.OVERWORLD, ticks);
        // The same clock value is set on the server's level for the player's dimension as on the
        // client level.
        minecraft.getSingleplayerServer().getLevel(minecraft.level.dimension()).clockManager().ticks.put(ClockManager.OVERWORLD, ticks);
        Main.f3(minecraft);
        List<String> left = Main.overlay(minecraft, true);
        assertTrue(left.contains("TPS / MSPT: 10.0 / 100.0 ms"));
        assertTrue(left.contains("Monsters Active: 1 / 70 (Cap)"));
        assertTrue(left.contains("World Days: 3 (Total Ticks: 30000)"));
        assertTrue(left.contains("Time Context: NIGHT (13000/24000)"));
    }

    @Test
    void reducedDebugInfoHidesPositionButNotFps() {
        Minecraft minecraft = Main.start(gameDir);
        // Reduced debug info must hide coordinates but leave plain performance lines such as FPS.
        minecraft.player.reducedDebugInfo = true;
        Main.f3(minecraft);
        List<String> left = Main.overlay(minecraft, true);
        assertTrue(left.contains("FPS: 60"));
        assertFalse(left.stream().anyMatch(line -> line.startsWith("XYZ: ")));
    }

    @Test
    void aLineWhoseDataThrowsShowsErr() {
        Minecraft minecraft = Main.start(gameDir);
        // With no GPU device, reading the gpu line's data throws, and that one line must show ERR
        // instead of breaking the overlay.
        RenderSystem.initRenderer(null);
        Main.f3(minecraft);
        assertTrue(Main.overlay(minecraft, false).contains("gpu: ERR"));
    }

    /**
     * Finds the layout list on the open screen and renders each entry into a recording
     * GuiGraphicsExtractor. It returns the buttons of the row whose first drawn text equals name.
     * Tests index these buttons as 0 up, 1 down, 2 side, 3 on/off.
     */
    private static List<Button> row(Minecraft minecraft, String name) {
        ContainerObjectSelectionList<?> list = (ContainerObjectSelectionList<?>) minecraft.gui.screen.renderables.stream()
                .filter(widget -> widget instanceof ContainerObjectSelectionList<?>).findFirst().orElseThrow();
        Main.rows(minecraft.gui.screen);
        for (ContainerObjectSelectionList.Entry<?> entry : list.children()) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            entry.extractContent(graphics, 0, 0, false, 0);
            // An entry that draws no text makes texts.get(0) throw.
            if (graphics.texts.get(0).text().equals(name)) {
                return entry.children().stream().map(Button.class::cast).toList();
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    void layoutScreenReordersAndResets() throws Exception {
        Minecraft minecraft = Main.start(gameDir);
        Main.f3(minecraft, KeyboardHandler.KEY_F6);
        // F3+F6 opens the game's debug options screen in the keyboard handler, yet the screen
        // found is F3LayoutScreen, which the mod shows in its place.
        assertInstanceOf(F3LayoutScreen.class, minecraft.gui.screen);
        // The first row cannot move up and the last row cannot move down, so those buttons are
        // inactive.
        assertFalse(row(minecraft, "Version").get(0).active);
        assertFalse(row(minecraft, "Entities Fov").get(1).active);

        // Moving version down swaps its order with the next left line, tps_mspt: they trade 10 and
        // 20, and the file is saved at once.
        row(minecraft, "Version").get(1).onPress();
        assertEquals(List.of(id("tps_mspt"), id("version")), HudLineConfig.visibleSorted(Side.LEFT).subList(0, 2));
        assertEquals(10, savedLines().getAsJsonObject("f3-fix:tps_mspt").get("order").getAsInt());
        assertEquals(20, savedLines().getAsJsonObject("f3-fix:version").get("order").getAsInt());

        minecraft.gui.screen.renderables.stream().filter(Button.class::isInstance).map(Button.class::cast)
                .filter(button -> button.getMessage().getString().equals("Reset Layout")).findFirst().orElseThrow().onPress();
        // Reset restores the default orders and saves them as well.
        assertEquals(10, savedLines().getAsJsonObject("f3-fix:version").get("order").getAsInt());
        assertEquals(20, savedLines().getAsJsonObject("f3-fix:tps_mspt").get("order").getAsInt());
    }

    @Test
    void layoutScreenMovesHidesShowsAndSearches() {
        Minecraft minecraft = Main.start(gameDir);
        Main.f3(minecraft);
        Main.f3(minecraft, KeyboardHandler.KEY_F6);
        // The side button moves version to the right side, placing it after every line already
        // there.
        row(minecraft, "Version").get(2).onPress();
        List<Identifier> right = HudLineConfig.visibleSorted(Side.RIGHT);
        assertEquals(id("version"), right.get(right.size() - 1));

        // The on/off button hides fps: its row moves under the Hidden heading with - for its side,
        // and it leaves the overlay.
        row(minecraft, "Fps").get(3).onPress();
        List<String> rows = Main.rows(minecraft.gui.screen);
        assertTrue(rows.indexOf("Fps ▲ ▼ - OFF") > rows.indexOf("Hidden"));
        assertFalse(Main.overlay(minecraft, true).contains("FPS: 60"));
        // Showing it again puts fps at the end of the left side, not back at its old place.
        row(minecraft, "Fps").get(3).onPress();
        List<String> left = Main.overlay(minecraft, true);
        assertEquals("FPS: 60", left.get(left.size() - 1));

        minecraft.gui.screen.renderables.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast)
                .findFirst().orElseThrow().insertText("ram");
        rows = Main.rows(minecraft.gui.screen);
        // The search "ram" leaves only the right side heading and the one matching row between the
        // first three and last three rows.
        assertEquals(List.of("Right side", "Ram ▲ ▼ Right ON"), rows.subList(3, rows.size() - 3));
    }

    @Test
    void f3KeysToggleRendererOverlaysOnTheirOwn() {
        Minecraft minecraft = Main.start(gameDir);
        Main.f3(minecraft);
        Main.f3(minecraft, KeyboardHandler.KEY_E);
        assertEquals(DebugScreenEntryStatus.ALWAYS_ON, minecraft.debugEntries.getStatus(DebugScreenEntries.CHUNK_SECTION_PATHS));
        Main.f3(minecraft, KeyboardHandler.KEY_E);
        assertEquals(DebugScreenEntryStatus.NEVER, minecraft.debugEntries.getStatus(DebugScreenEntries.CHUNK_SECTION_PATHS));
        assertEquals(List.of("[Debug]: Chunk section paths: shown", "[Debug]: Chunk section paths: hidden"),
                minecraft.gui.chat);
        // E counts as a handled debug key, so releasing F3 does not toggle the overlay, and it
        // stays shown from the first tap.
        assertTrue(minecraft.debugEntries.isOverlayVisible());
    }

    @Test
    void f3KeysDoNothingWithReducedInfoOrNoPlayerAndLeaveTheGameKeys() {
        Minecraft minecraft = Main.start(gameDir);
        minecraft.player.reducedDebugInfo = true;
        Main.f3(minecraft, KeyboardHandler.KEY_E);
        minecraft.player = null;
        Main.f3(minecraft, KeyboardHandler.KEY_E);
        // Neither E press changes the status, first because of reduced debug info and then because
        // there is no player, and neither prints chat feedback.
        assertEquals(DebugScreenEntryStatus.NEVER, minecraft.debugEntries.getStatus(DebugScreenEntries.CHUNK_SECTION_PATHS));
        assertEquals(List.of(), minecraft.gui.chat);
        Main.f3(minecraft, KeyboardHandler.KEY_H);
        // H is the game's own debug key and still works.
        assertEquals(List.of("[Debug]: Advanced tooltips: shown"), minecraft.gui.chat);
    }

    @Test
    void crosshairFollowsTheOverlay() {
        Minecraft minecraft = Main.start(gameDir);
        Identifier crosshair = DebugScreenEntries.THREE_DIMENSIONAL_CROSSHAIR;
        // While the overlay is off, toggling the crosshair returns false and its status stays
        // NEVER.
        assertFalse(minecraft.debugEntries.toggleStatus(crosshair));
        assertEquals(DebugScreenEntryStatus.NEVER, minecraft.debugEntries.getStatus(crosshair));
        Main.f3(minecraft);
        // Despite the NEVER status, the crosshair is enabled exactly while the overlay is shown.
        assertTrue(minecraft.debugEntries.isCurrentlyEnabled(crosshair));
        Main.f3(minecraft);
        assertFalse(minecraft.debugEntries.isCurrentlyEnabled(crosshair));
    }

    @Test
    void telemetrySendsNothing() {
        Minecraft minecraft = Main.start(gameDir);
        minecraft.telemetryManager.createEventSender().send("world_loaded");
        // Sending an event through the telemetry sender must record nothing.
        assertEquals(List.of(), minecraft.telemetryManager.sent);
    }
}
