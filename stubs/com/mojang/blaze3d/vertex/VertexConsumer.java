// Stand-in for Mojang's VertexConsumer: takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    /** vertex */
    VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z);

    /** color */
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    /** uv */
    VertexConsumer m_7421_(float u, float v);

    /** uv2 (light) */
    VertexConsumer m_85969_(int light);

    /** endVertex */
    void m_5752_();
}
