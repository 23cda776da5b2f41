// Stand-in for Mojang's RenderSystem: GPU state calls do nothing but keep the shader texture; LOG is
// the stand-in renderer's one list of what was drawn (and sent), one line a draw.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final List<String> LOG = new ArrayList<>();
    private static final PoseStack MODEL_VIEW = new PoseStack();
    private static ResourceLocation shaderTexture;

    /** getModelViewStack */
    public static PoseStack m_157191_() {
        return MODEL_VIEW;
    }

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) {
        // The unit is ignored and one texture is kept for all units, unlike Minecraft, which keeps
        // one per unit.
        shaderTexture = texture;
    }

    public static ResourceLocation getShaderTexture() {
        return shaderTexture;
    }

    // applyModelViewMatrix, disable/enableDepthTest, enable/disableBlend, defaultBlendFunc, depthMask,
    // enable/disablePolygonOffset, polygonOffset, setShaderColor: no GPU here.
    public static void m_157182_() {}
    /**
     * These do nothing, unlike Minecraft's RenderSystem, which changes GL state, so blend, depth
     * and colour never reach LOG.
     */
    public static void m_69465_() {}
    public static void m_69482_() {}
    public static void m_69478_() {}
    public static void m_69461_() {}
    public static void m_69453_() {}
    public static void m_69458_(boolean mask) {}
    public static void m_69486_() {}
    public static void m_69469_() {}
    public static void m_69863_(float factor, float units) {}
    public static void m_157429_(float red, float green, float blue, float alpha) {}
}
