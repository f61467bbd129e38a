// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

public class HitResult {
    /**
     * Lacks Minecraft's ENTITY type.
     */
    public enum Type {
        MISS,
        BLOCK
    }

    private final Type type;

    public HitResult(Type type) { this.type = type; }

    public Type getType() { return type; }
}
