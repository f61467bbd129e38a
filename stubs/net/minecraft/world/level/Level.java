// Stand-in for Minecraft's Level: a world held as plain state that whoever builds it fills in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));

    private final ResourceKey<Level> dimension;
    private final ChunkSource chunkSource = new ChunkSource(this);
    private final TickRateManager tickRateManager = new TickRateManager();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ClockManager clockManager = new ClockManager();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<ChunkPos, ResourceKey<Biome>> biomes = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    public int minY = -64;
    public int height = 384;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    public ChunkSource getChunkSource() { return chunkSource; }

    public TickRateManager tickRateManager() { return tickRateManager; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ClockManager clockManager() { return clockManager; }

    public long getGameTime() { return gameTime; }

    public long getOverworldClockTime() { return clockManager.getTotalTicks(ClockManager.OVERWORLD); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    public boolean isInsideBuildHeight(int y) { return y >= minY && y < minY + height; }

    /** One above the top block of the column that the heightmap counts. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Scans every stored block on each call; Minecraft reads a per-chunk heightmap that it
        // updates as blocks change.
        return blocks.entrySet().stream()
                .filter(e -> e.getKey().getX() == x && e.getKey().getZ() == z && type.isOpaque().test(e.getValue()))
                .mapToInt(e -> e.getKey().getY() + 1)
                .max()
                .orElse(minY);
    }

    /**
     * One biome per chunk here, with a null key where none was put; Minecraft samples biomes per
     * 4-block cell and always gives one.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return new Holder<>(biomes.get(ChunkPos.containing(pos)), null); }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return chunkSource.getLightEngine().getBrightness(layer, pos);
    }
}
