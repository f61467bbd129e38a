// Stand-in for Minecraft's Item: a tool mines the blocks of its kind at its speed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final String toolKind;
    private final float speed;

    public Item(String toolKind, float speed) {
        this.toolKind = toolKind;
        this.speed = speed;
    }

    public boolean isCorrectToolForDrops(BlockState state) { return toolKind.equals(state.getBlock().toolKind); }

    public float getDestroySpeed(BlockState state) { return isCorrectToolForDrops(state) ? speed : 1.0f; }
}
