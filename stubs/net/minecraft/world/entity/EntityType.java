// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;

public final class EntityType {
    public static final EntityType PLAYER = BuiltInRegistries.ENTITY_TYPE.register("player", new EntityType(MobCategory.MISC));
    public static final EntityType ZOMBIE = BuiltInRegistries.ENTITY_TYPE.register("zombie", new EntityType(MobCategory.MONSTER));

    private final MobCategory category;

    private EntityType(MobCategory category) { this.category = category; }

    public MobCategory getCategory() { return category; }
}
