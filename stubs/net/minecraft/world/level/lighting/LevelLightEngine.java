// Stand-in for Minecraft's LevelLightEngine: sky light above the motion-blocking top, block light fading from each source.
package net.minecraft.world.level.lighting;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelLightEngine {
    private final Level level;

    public LevelLightEngine(Level level) { this.level = level; }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Walls stop no light here, and sky light is only 15 or 0; Minecraft's light spreads
        // around opaque blocks, dimming with each step.
        if (layer == LightLayer.SKY) {
            return pos.getY() >= level.getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()) ? 15 : 0;
        }
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : level.blocks.entrySet()) {
            light = Math.max(light, e.getValue().getBlock().lightEmission - e.getKey().distManhattan(pos));
        }
        return light;
    }

    public int getRawBrightness(BlockPos pos, int skyDarken) {
        return Math.max(getBrightness(LightLayer.SKY, pos) - skyDarken, getBrightness(LightLayer.BLOCK, pos));
    }
}
