// Stand-in for Minecraft's MultiBufferSource: hands out a vertex buffer for each RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** immediate */
    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder);
    }

    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;

        BufferSource(BufferBuilder builder) {
            this.builder = builder;
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            this.builder.texture = type.texture();
            return this.builder;
        }

        /** endBatch: the stand-in logs each quad as it is made, so nothing is left to draw */
        public void m_109911_() {
        }
    }
}
