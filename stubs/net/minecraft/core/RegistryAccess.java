// Stand-in for Minecraft's RegistryAccess: the data-driven values of a world, by key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Object> values = new HashMap<>();

    public <T> void register(ResourceKey<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> Optional<Holder<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable((T) values.get(key)).map(value -> new Holder<>(key, value));
    }
}
