// Stand-in for Minecraft's Registry: maps each registered object to its id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<T, Identifier> keys = new HashMap<>();

    public <V extends T> V register(String path, V value) {
        keys.put(value, Identifier.withDefaultNamespace(path));
        return value;
    }

    /**
     * Unregistered gives null here; Minecraft's defaulted registries give their default key.
     */
    public Identifier getKey(T value) { return keys.get(value); }
}
