// Stand-in for Minecraft's Timelines.
package net.minecraft.world.timeline;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Timelines {
    public static final ResourceKey<Timeline> OVERWORLD_DAY = new ResourceKey<>(Identifier.withDefaultNamespace("overworld_day"));
}
