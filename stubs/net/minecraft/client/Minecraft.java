// Stand-in for Minecraft's Minecraft: the client singleton, with plain fields that whoever builds the world sets.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Path;

import net.fabricmc.loader.impl.game.minecraft.Hooks;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.components.debug.DebugScreenEntryList;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.LevelExtractor;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.telemetry.ClientTelemetryManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    private final String launchedVersion;
    private final Window window = new Window(854, 480);
    public final Font font = new Font();
    public final Options options;
    public final DebugScreenEntryList debugEntries;
    public final Gui gui;
    public final KeyboardHandler keyboardHandler;
    public final DebugScreenOverlay debugOverlay;
    public final ClientTelemetryManager telemetryManager;
    public final LevelExtractor levelExtractor;
    public Level level;
    public Player player;
    public Entity cameraEntity;
    public Entity crosshairPickEntity;
    public ClientPacketListener connection;
    public IntegratedServer singleplayerServer;
    public int fps;

    /**
     * Takes the game directory and version directly here, where Minecraft's constructor takes one
     * launch configuration object.
     */
    public Minecraft(Path gameDirectory, String launchedVersion) {
        instance = this;
        this.launchedVersion = launchedVersion;
        Hooks.startClient(gameDirectory);
        this.options = new Options();
        this.debugEntries = new DebugScreenEntryList();
        this.gui = new Gui(this);
        this.keyboardHandler = new KeyboardHandler(this);
        this.debugOverlay = new DebugScreenOverlay(this);
        this.telemetryManager = new ClientTelemetryManager();
        this.levelExtractor = new LevelExtractor(this);
    }

    public static Minecraft getInstance() { return instance; }

    public String getLaunchedVersion() { return launchedVersion; }

    public Window getWindow() { return window; }

    public int getFps() { return fps; }

    public Entity getCameraEntity() { return cameraEntity; }

    public ClientPacketListener getConnection() { return connection; }

    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }

    /**
     * Only the player's flag counts here; Minecraft also reduces the info when the reduced debug
     * info option is on.
     */
    public boolean showOnlyReducedInfo() { return player != null && player.isReducedDebugInfo(); }
}
