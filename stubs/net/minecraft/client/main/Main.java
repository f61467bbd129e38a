// Stand-in for Minecraft's Main: builds a small world, starts the game and prints what F3, F3+F6 and F3+E show.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.device.DeviceInfo;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.timeline.Timeline;
import net.minecraft.world.timeline.Timelines;

public class Main {
    public static void main(String[] args) {
        // Unlike Minecraft's Main, which reads named launch options such as --gameDir and then
        // runs the game loop, this takes the game directory as its first plain argument, run if
        // there is none, and returns after printing.
        Minecraft minecraft = start(Path.of(args.length > 0 ? args[0] : "run"));
        f3(minecraft);
        System.out.println("== F3: left column");
        overlay(minecraft, true).forEach(System.out::println);
        System.out.println("== F3: right column");
        overlay(minecraft, false).forEach(System.out::println);
        f3(minecraft, KeyboardHandler.KEY_F6);
        System.out.println("== F3+F6 opens " + minecraft.gui.screen.getClass().getSimpleName());
        rows(minecraft.gui.screen).forEach(System.out::println);
        minecraft.gui.screen.onClose();
        f3(minecraft, KeyboardHandler.KEY_E);
        System.out.println("== F3+E");
        minecraft.gui.chat.forEach(System.out::println);
    }

    /**
     * Starts the game in the game directory, in a world of a stone floor at y=63 around the origin, with an oak log,
     * glowstone and water on it, a zombie, and the player standing at (0.5, 64, 0.5) facing south at the log.
     */
    public static Minecraft start(Path gameDirectory) {
        Minecraft minecraft = new Minecraft(gameDirectory, "26.1");
        RenderSystem.initRenderer(new GpuDevice(new DeviceInfo("Stand-in software renderer", DeviceInfo.Type.CPU)));
        Level client = new Level(Level.OVERWORLD);
        ServerLevel server = new ServerLevel(Level.OVERWORLD);
        Player player = new Player(client, "Steve");
        player.x = 0.5;
        player.y = 64;
        player.z = 0.5;
        player.xRot = 20;
        Entity zombie = new Entity(EntityType.ZOMBIE, client);
        zombie.x = 3.5;
        zombie.y = 64;
        zombie.z = 6.5;
        ResourceKey<Biome> plains = new ResourceKey<>(Identifier.withDefaultNamespace("plains"));
        for (Level level : List.of(client, server)) {
            for (int x = -16; x < 16; x++) {
                for (int z = -16; z < 16; z++) {
                    level.blocks.put(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
                    level.biomes.put(ChunkPos.containing(new BlockPos(x, 63, z)), plains);
                }
            }
            level.blocks.put(new BlockPos(0, 64, 3), Blocks.OAK_LOG.defaultBlockState());
            level.blocks.put(new BlockPos(3, 64, 0), Blocks.GLOWSTONE.defaultBlockState());
            level.blocks.put(new BlockPos(-3, 64, 0), Blocks.WATER.defaultBlockState());
            level.entities.addAll(List.of(player, zombie));
            level.gameTime = 30000;
            level.clockManager().ticks.put(ClockManager.OVERWORLD, 30000L);
            level.registryAccess().register(Timelines.OVERWORLD_DAY, new Timeline(ClockManager.OVERWORLD, 24000));
        }
        server.getChunkSource().randomState = new RandomState(new Climate.Sampler(
                (x, y, z) -> (float) Math.sin(x / 100.0), (x, y, z) -> (float) Math.cos(z / 100.0),
                (x, y, z) -> 0.1f + x / 1000.0f, (x, y, z) -> -0.2f + z / 1000.0f,
                (x, y, z) -> (64 - y) / 128.0f, (x, y, z) -> (float) Math.sin((x + z) / 50.0)));
        // A player loads the 17 x 17 chunks around it for spawning.
        server.getChunkSource().lastSpawnState = NaturalSpawner.createState(17 * 17, server.entities);
        IntegratedServer integratedServer = new IntegratedServer();
        integratedServer.levels.put(Level.OVERWORLD, server);
        Arrays.fill(integratedServer.tickTimesNanos, 12_000_000L);
        ClientPacketListener connection = new ClientPacketListener("fabric");
        connection.playerInfo.put(player.getUUID(), new PlayerInfo(0));
        minecraft.level = client;
        minecraft.player = player;
        minecraft.cameraEntity = player;
        minecraft.connection = connection;
        minecraft.singleplayerServer = integratedServer;
        minecraft.fps = 60;
        return minecraft;
    }

    /** Presses F3, then each key while F3 is held, then lets F3 go. */
    public static void f3(Minecraft minecraft, int... keys) {
        minecraft.keyboardHandler.keyPress(new KeyEvent(KeyboardHandler.KEY_F3));
        for (int key : keys) { minecraft.keyboardHandler.keyPress(new KeyEvent(key)); }
        minecraft.keyboardHandler.keyRelease(new KeyEvent(KeyboardHandler.KEY_F3));
    }

    /** One column of the overlay as drawn: the left one starts at x=2. */
    public static List<String> overlay(Minecraft minecraft, boolean left) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        minecraft.debugOverlay.render(graphics);
        return graphics.texts.stream().filter(t -> (t.x() == 2) == left).map(GuiGraphicsExtractor.Text::text).toList();
    }

    /** A screen as drawn: a line for each widget, and for each row of a list. */
    public static List<String> rows(Screen screen) {
        List<String> rows = new ArrayList<>();
        for (AbstractWidget widget : screen.renderables) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            widget.extractRenderState(graphics, 0, 0, 0);
            if (widget instanceof ContainerObjectSelectionList<?> list) {
                for (ContainerObjectSelectionList.Entry<?> entry : list.children()) {
                    GuiGraphicsExtractor row = new GuiGraphicsExtractor();
                    entry.extractContent(row, 0, 0, false, 0);
                    rows.add(line(row));
                }
            } else {
                rows.add(line(graphics));
            }
        }
        return rows;
    }

    private static String line(GuiGraphicsExtractor graphics) {
        return graphics.texts.stream().map(GuiGraphicsExtractor.Text::text).collect(Collectors.joining(" "));
    }
}
