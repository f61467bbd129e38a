// Stand-in for Fabric Loader's Hooks: the client start hook that Fabric patches into Minecraft's constructor.
package net.fabricmc.loader.impl.game.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.impl.launch.FabricAgent;

public final class Hooks {
    public static Path gameDir;

    /** Remembers the game directory, then calls every mod's {@code client} entrypoint. */
    public static void startClient(Path runDir) {
        gameDir = runDir;
        // Only client entrypoints run here; Fabric runs main ones first.
        for (JsonObject mod : FabricAgent.mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("client")) { continue; }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                try {
                    ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance())
                            .onInitializeClient();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not start entrypoint " + name, e);
                }
            }
        }
    }
}
