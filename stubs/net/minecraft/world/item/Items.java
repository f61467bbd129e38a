// Stand-in for Minecraft's Items: the tools.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Items {
    public static final Item NETHERITE_PICKAXE = tool("netherite_pickaxe", "pickaxe", 9.0f);
    public static final Item NETHERITE_AXE = tool("netherite_axe", "axe", 9.0f);
    public static final Item NETHERITE_SHOVEL = tool("netherite_shovel", "shovel", 9.0f);
    public static final Item NETHERITE_HOE = tool("netherite_hoe", "hoe", 9.0f);
    public static final Item DIAMOND_PICKAXE = tool("diamond_pickaxe", "pickaxe", 8.0f);
    public static final Item DIAMOND_AXE = tool("diamond_axe", "axe", 8.0f);
    public static final Item DIAMOND_SHOVEL = tool("diamond_shovel", "shovel", 8.0f);
    public static final Item DIAMOND_HOE = tool("diamond_hoe", "hoe", 8.0f);
    public static final Item IRON_PICKAXE = tool("iron_pickaxe", "pickaxe", 6.0f);
    public static final Item IRON_AXE = tool("iron_axe", "axe", 6.0f);
    public static final Item IRON_SHOVEL = tool("iron_shovel", "shovel", 6.0f);
    public static final Item IRON_HOE = tool("iron_hoe", "hoe", 6.0f);
    public static final Item STONE_PICKAXE = tool("stone_pickaxe", "pickaxe", 4.0f);
    public static final Item STONE_AXE = tool("stone_axe", "axe", 4.0f);
    public static final Item STONE_SHOVEL = tool("stone_shovel", "shovel", 4.0f);
    public static final Item STONE_HOE = tool("stone_hoe", "hoe", 4.0f);
    public static final Item GOLDEN_PICKAXE = tool("golden_pickaxe", "pickaxe", 12.0f);
    public static final Item GOLDEN_AXE = tool("golden_axe", "axe", 12.0f);
    public static final Item GOLDEN_SHOVEL = tool("golden_shovel", "shovel", 12.0f);
    public static final Item GOLDEN_HOE = tool("golden_hoe", "hoe", 12.0f);
    public static final Item WOODEN_PICKAXE = tool("wooden_pickaxe", "pickaxe", 2.0f);
    public static final Item WOODEN_AXE = tool("wooden_axe", "axe", 2.0f);
    public static final Item WOODEN_SHOVEL = tool("wooden_shovel", "shovel", 2.0f);
    public static final Item WOODEN_HOE = tool("wooden_hoe", "hoe", 2.0f);
    /**
     * One speed for every block here; Minecraft's shears mine cobwebs and leaves at 15, wool at 5
     * and vines at 2.
     */
    public static final Item SHEARS = tool("shears", "shears", 1.5f);

    private static Item tool(String id, String toolKind, float speed) {
        return BuiltInRegistries.ITEM.register(id, new Item(toolKind, speed));
    }
}
