/*
 * Draws a string at a given position and uniform scale, batching its glyphs into a buffer source
 * built on the shared tesselator and flushing that buffer before the pose stack is restored.
 */
package com.DravoDor.zve.effect;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;

public class FontScale {
    private FontScale() {
    }
    public static void renderScaledText(Font font, PoseStack poseStack, String text, float x, float y, int color, float scale) {
        MultiBufferSource.BufferSource bufferSource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());

        poseStack.m_85836_();
        // The position goes in as a translation so the text itself is drawn at the origin, and
        // scaling touches only x and y.
        poseStack.m_85837_(x, y, 0);
        poseStack.m_85841_(scale, scale, 1.0f);

        font.m_92811_(text, 0, 0, color, false, poseStack.m_85850_().m_85861_(), bufferSource, false, 0, 15728880);

        bufferSource.m_109911_();
        poseStack.m_85849_();
    }
}
