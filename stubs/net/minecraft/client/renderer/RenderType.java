// Stand-in for Minecraft's RenderType: how a batch is drawn; here, only its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    /** text */
    public static RenderType m_110497_(ResourceLocation texture) {
        return new RenderType(texture);
    }
}
