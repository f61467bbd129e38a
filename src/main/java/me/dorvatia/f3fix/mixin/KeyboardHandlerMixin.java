/*
 * Extends debug-key handling with extra overlay toggles and a screen swap. The static initializer
 * fills two maps keyed by the same key codes, one with the overlay entry and one with its feedback
 * name. After vanilla's handleDebugKeys returns without consuming a key, the injector looks the
 * key up, toggles that entry, prints feedback and reports the key as handled. Separately, the
 * screen passed to Gui.setScreen inside handleDebugKeys is replaced when it is exactly a
 * DebugOptionsScreen.
 */
package me.dorvatia.f3fix.mixin;

import java.util.LinkedHashMap;
import java.util.Map;

import me.dorvatia.f3fix.debug.F3LayoutScreen;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.debug.DebugOptionsScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds extra debug-overlay key shortcuts and replaces the vanilla "Debug options" screen with
 * {@link F3LayoutScreen}.
 */
@Mixin(KeyboardHandler.class)
public abstract class KeyboardHandlerMixin {

    @Shadow @Final private Minecraft minecraft;

    /** Vanilla's debug feedback helper. */
    @Shadow
    private void debugFeedback(String message) {}

    /** Key code -> toggleable debug overlay entry. */
    @Unique
    private static final Map<Integer, Identifier> F3FIX_TOGGLE_KEYS = new LinkedHashMap<>();

    /** Key code -> name shown in the feedback message. */
    @Unique
    private static final Map<Integer, String> F3FIX_TOGGLE_NAMES = new LinkedHashMap<>();

    /**
     * Writes both maps under one key, so whenever a key is found in F3FIX_TOGGLE_KEYS its name is
     * found in F3FIX_TOGGLE_NAMES; registering a key twice overwrites both entries together.
     */
    @Unique
    private static void f3fix$key(int key, Identifier entry, String name) {
        F3FIX_TOGGLE_KEYS.put(key, entry);
        F3FIX_TOGGLE_NAMES.put(key, name);
    }

    /** GLFW key codes: a letter key's code is its upper-case character. */
    static {
        f3fix$key('E', DebugScreenEntries.CHUNK_SECTION_PATHS, "Chunk section paths");
        f3fix$key('O', DebugScreenEntries.CHUNK_SECTION_OCTREE, "Chunk section octree");
        f3fix$key('U', DebugScreenEntries.CHUNK_SECTION_VISIBILITY, "Chunk section visibility");
        f3fix$key('W', DebugScreenEntries.VISUALIZE_WATER_LEVELS, "Water levels");
        f3fix$key('Y', DebugScreenEntries.VISUALIZE_HEIGHTMAP, "Heightmap");
        f3fix$key('Q', DebugScreenEntries.VISUALIZE_COLLISION_BOXES, "Collision boxes");
        f3fix$key('K', DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS, "Entity supporting blocks");
        f3fix$key('J', DebugScreenEntries.VISUALIZE_BLOCK_LIGHT_LEVELS, "Block light levels");
        f3fix$key('Z', DebugScreenEntries.VISUALIZE_SKY_LIGHT_LEVELS, "Sky light levels");
        f3fix$key('F', DebugScreenEntries.VISUALIZE_SOLID_FACES, "Solid faces");
        f3fix$key('M', DebugScreenEntries.VISUALIZE_CHUNKS_ON_SERVER, "Server chunk map");
        f3fix$key('R', DebugScreenEntries.VISUALIZE_SKY_LIGHT_SECTIONS, "Sky light sections");
    }

    /**
     * Handle the extra debug-overlay toggles. Fires only when vanilla did not already consume the
     * event, and does nothing without a player or with reduced debug info.
     */
    @Inject(method = "handleDebugKeys", at = @At("RETURN"), cancellable = true)
    private void f3fix$extraDebugShortcuts(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        // At RETURN the injector sees vanilla's result; true means vanilla already acted on this
        // key, and toggling here too would apply a second action to the same press.
        if (cir.getReturnValueZ()) {
            return;
        }
        // The int key code is boxed for lookup, so pressing W (GLFW code 87, the same as 'W')
        // finds VISUALIZE_WATER_LEVELS; keys not in the table fall through with vanilla's false
        // result.
        Identifier entry = F3FIX_TOGGLE_KEYS.get(event.key());
        if (entry == null) {
            return;
        }
        if (minecraft.player == null || minecraft.player.isReducedDebugInfo()) {
            return;
        }
        // For renderer entries, DebugScreenEntryListMixin's toggleStatus flips between ALWAYS_ON
        // and NEVER and returns true when the entry is now ALWAYS_ON, which selects "shown".
        boolean enabled = minecraft.debugEntries.toggleStatus(entry);
        debugFeedback(F3FIX_TOGGLE_NAMES.get(event.key()) + ": " + (enabled ? "shown" : "hidden"));
        // Returning true marks the key as consumed by handleDebugKeys.
        cir.setReturnValue(true);
    }

    /** Open F3LayoutScreen instead of vanilla's DebugOptionsScreen. */
    @ModifyArg(
            method = "handleDebugKeys",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Gui;setScreen(Lnet/minecraft/client/gui/screens/Screen;)V"))
    private Screen f3fix$replaceDebugOptionsScreen(Screen screen) {
        // The exact-class check leaves null and any subclass of DebugOptionsScreen unchanged.
        if (screen != null && screen.getClass() == DebugOptionsScreen.class) {
            return new F3LayoutScreen();
        }
        return screen;
    }
}
