// Stand-in for Minecraft's Entity: position, rotation, and a look that walks the level's blocks.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Entity {
    private final EntityType type;
    private final UUID uuid = UUID.randomUUID();
    public Level level;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public float eyeHeight = 1.62f;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType getType() { return type; }

    public UUID getUUID() { return uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    /** The unit vector the entity looks along: x, y, z. */
    public double[] getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new double[] {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
    }

    /** The first block (or fluid, when asked) along the look from the eyes, within the distance. */
    public HitResult pick(double distance, float partialTick, boolean fluids) {
        double[] look = getLookAngle();
        // Samples the ray every 0.05 blocks, so it can miss a block the ray barely clips;
        // Minecraft traces against block shapes.
        for (double step = 0; step <= distance; step += 0.05) {
            BlockPos pos = BlockPos.containing(x + look[0] * step, y + eyeHeight + look[1] * step, z + look[2] * step);
            BlockState state = level.getBlockState(pos);
            if (!state.isAir() && (fluids || state.getFluidState().isEmpty())) { return new BlockHitResult(pos); }
        }
        return new HitResult(HitResult.Type.MISS);
    }
}
