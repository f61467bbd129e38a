/*
 * Swaps the list that the debug overlay's render method passes to renderLines for each column with
 * one built by F3Lines.assemble. The game's own list for that call goes unused. The call's side
 * flag picks the column, and the overlay's private getters supply the level and both chunks, any
 * of which may be null.
 */
package me.dorvatia.f3fix.mixin;

import java.util.List;

import me.dorvatia.f3fix.debug.F3Lines;
import me.dorvatia.f3fix.debug.HudLineConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Makes each column of the debug overlay exactly the lines the layout places on that side.
 */
@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {

    /**
     * Mixin binds these three to the overlay's private methods of the same names, so the bodies
     * here never run.
     */
    @Shadow
    private @Nullable Level getLevel() {
        return null;
    }

    @Shadow
    private @Nullable LevelChunk getClientChunk() {
        return null;
    }

    @Shadow
    private @Nullable LevelChunk getServerChunk() {
        return null;
    }

    /**
     * Index 1 is the List argument of renderLines; the other arguments are taken only so the side
     * flag can be read.
     */
    @ModifyArg(
            method = "render",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/DebugScreenOverlay;renderLines(Lnet/minecraft/client/gui/GuiGraphicsExtractor;Ljava/util/List;Z)V"),
            index = 1)
    private List<String> f3fix$layoutColumn(GuiGraphicsExtractor graphics, List<String> lines, boolean leftSide) {
        HudLineConfig.Side side = leftSide ? HudLineConfig.Side.LEFT : HudLineConfig.Side.RIGHT;
        return F3Lines.assemble(side, getLevel(), getClientChunk(), getServerChunk());
    }
}
