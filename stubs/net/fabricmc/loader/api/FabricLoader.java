// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.game.minecraft.Hooks;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Does not create the folder, unlike Fabric.
     */
    public Path getConfigDir() { return Hooks.gameDir.resolve("config"); }
}
