/*
 * The injection runs at the head of createEventSender and returns the disabled sender at once, so
 * the method's own body never builds a real sender.
 */
package me.dorvatia.f3fix.mixin;

import net.minecraft.client.telemetry.ClientTelemetryManager;
import net.minecraft.client.telemetry.TelemetryEventSender;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes every telemetry event sender the disabled sender, which discards every event.
 */
@Mixin(ClientTelemetryManager.class)
public class DisableTelemetryMixin {

    /**
     * cancellable must be true, because setting a return value on a non-cancellable callback
     * throws at runtime instead of skipping the original method.
     */
    @Inject(method = "createEventSender", at = @At("HEAD"), cancellable = true)
    private void f3fix$forceDisabledSender(CallbackInfoReturnable<TelemetryEventSender> cir) {
        cir.setReturnValue(TelemetryEventSender.DISABLED);
    }
}
