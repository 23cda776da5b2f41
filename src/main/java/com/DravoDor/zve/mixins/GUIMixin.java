/*
 * Hides the built-in HUD effect icons whenever the custom overlay switch is on.
 */
package com.DravoDor.zve.mixins;

import com.DravoDor.zve.config.ZConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GUIMixin {
    @Inject(method = "renderEffects", at = @At("HEAD"), cancellable = true)
    private void renderEffects(PoseStack poseStack, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole built-in method, and with the switch off it runs
        // unchanged.
        if (ZConfig.GUI_SWITCH.get()) ci.cancel();
    }
}
