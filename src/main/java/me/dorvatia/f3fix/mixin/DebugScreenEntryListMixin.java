package me.dorvatia.f3fix.mixin;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugEntryCategory;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.components.debug.DebugScreenEntryList;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Decouples the state of the renderer overlays from the overlay text, and ties the 3D crosshair
 * to the visibility of the debug overlay.
 */
@Mixin(DebugScreenEntryList.class)
public class DebugScreenEntryListMixin {

    @Shadow @Final private List<Identifier> currentlyEnabled;
    @Shadow private boolean isOverlayVisible;

    /**
     * Toggle a renderer overlay between always on and never, independently of the text overlay.
     * The 3D crosshair is not toggled; it just reports whether the overlay is visible.
     */
    @Inject(method = "toggleStatus", at = @At("HEAD"), cancellable = true)
    private void f3fix$decoupledToggle(Identifier location, CallbackInfoReturnable<Boolean> cir) {
        DebugScreenEntry entry = DebugScreenEntries.getEntry(location);
        if (entry == null || !entry.category().equals(DebugEntryCategory.RENDERER)) {
            return;
        }
        DebugScreenEntryList self = (DebugScreenEntryList) (Object) this;
        if (DebugScreenEntries.THREE_DIMENSIONAL_CROSSHAIR.equals(location)) {
            // The crosshair follows the overlay visibility, see f3fix$forceCrosshairWithOverlay.
            cir.setReturnValue(isOverlayVisible);
            return;
        }
        boolean enable = self.getStatus(location) != DebugScreenEntryStatus.ALWAYS_ON;
        self.setStatus(location, enable ? DebugScreenEntryStatus.ALWAYS_ON : DebugScreenEntryStatus.NEVER);
        cir.setReturnValue(enable);
    }

    /**
     * Enable the 3D crosshair exactly when the debug overlay is visible and the entry is allowed
     * for the current reduced-info state.
     */
    @Inject(method = "rebuildCurrentList", at = @At("TAIL"))
    private void f3fix$forceCrosshairWithOverlay(CallbackInfo ci) {
        Identifier crosshair = DebugScreenEntries.THREE_DIMENSIONAL_CROSSHAIR;
        currentlyEnabled.remove(crosshair);
        if (isOverlayVisible) {
            DebugScreenEntry entry = DebugScreenEntries.getEntry(crosshair);
            Minecraft minecraft = Minecraft.getInstance();
            boolean reduced = minecraft != null && minecraft.showOnlyReducedInfo();
            if (entry != null && entry.isAllowed(reduced)) {
                currentlyEnabled.add(crosshair);
                currentlyEnabled.sort(Comparator.naturalOrder());
            }
        }
    }
}
