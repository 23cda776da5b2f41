// Stand-in for Minecraft's Font: each draw logs its text, where it lands and its colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** drawInBatch */
    public void m_92811_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffers, boolean seeThrough, int background, int light) {
        // Only logs; Minecraft's drawInBatch renders, applies shadow, buffers and light, and
        // returns the end x.
        RenderSystem.LOG.add(String.format("text '%s' at %s #%06X", text, matrix.place(x, y), color));
    }

    /** draw */
    public void m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        m_92883_(poseStack, text.getString(), x, y, color);
    }

    /** draw */
    public void m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        m_92811_(text, x, y, color, false, poseStack.m_85850_().m_85861_(), null, false, 0, 0);
    }
}
