// Stand-in for Minecraft's Holder: a value, reached by its key when it has one.
package net.minecraft.core;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    public Either<ResourceKey<T>, T> unwrap() { return key != null ? Either.left(key) : Either.right(value); }
}
