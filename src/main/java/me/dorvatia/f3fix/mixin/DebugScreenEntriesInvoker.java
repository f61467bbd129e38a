/*
 * Mixin generates the body of this static invoker so that other code can call the private-access
 * register method to add a debug screen entry under an identifier.
 */
package me.dorvatia.f3fix.mixin;

import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@link DebugScreenEntries#register}.
 */
@Mixin(DebugScreenEntries.class)
public interface DebugScreenEntriesInvoker {

    @Invoker("register")
    static Identifier f3fix$register(Identifier id, DebugScreenEntry entry) {
        // This body runs only if the mixin is not applied, because Mixin replaces it at load time
        // with a direct call to the target method.
        throw new AssertionError();
    }
}
