// Stand-in for Minecraft's RenderBuffers: the level renderer's buffers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.Tesselator;

public class RenderBuffers {
    /** bufferSource */
    public MultiBufferSource.BufferSource m_110104_() {
        return MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
    }
}
