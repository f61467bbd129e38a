// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public boolean isCorrectToolForDrops(BlockState state) { return item.isCorrectToolForDrops(state); }

    public float getDestroySpeed(BlockState state) { return item.getDestroySpeed(state); }
}
