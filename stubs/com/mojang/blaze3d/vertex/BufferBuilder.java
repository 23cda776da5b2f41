// Stand-in for Mojang's BufferBuilder: logs each quad of four vertices with its texture and corners.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Matrix4f;

import net.minecraft.resources.ResourceLocation;

/**
 * Places each vertex by its matrix and, on every fourth endVertex, adds one line "quad <texture>
 * <corners>" to RenderSystem.LOG. Color, uv and light are ignored here, unlike Minecraft's
 * BufferBuilder, which writes them into its vertex buffer.
 */
public class BufferBuilder implements VertexConsumer {
    public ResourceLocation texture;
    private final StringBuilder corners = new StringBuilder();
    private int vertices;

    @Override
    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        this.corners.append(' ').append(matrix.place(x, y));
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        return this;
    }

    @Override
    public void m_5752_() {
        if (++this.vertices < 4) return;
        RenderSystem.LOG.add("quad " + this.texture + this.corners);
        this.corners.setLength(0);
        this.vertices = 0;
    }
}
