package me.dorvatia.f3fix.mixin;

import me.dorvatia.f3fix.debug.HudLineConfig;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the layout loaded at start to the game's debug entry list, once the game has created it.
 */
@Mixin(Minecraft.class)
public class MinecraftMixin {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void f3fix$applyLayout(CallbackInfo ci) {
        HudLineConfig.syncVanillaStatuses();
    }
}
