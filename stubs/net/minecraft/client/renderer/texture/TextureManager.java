// Stand-in for Minecraft's TextureManager: textures are not loaded here.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    /** bindForSetup */
    public void m_174784_(ResourceLocation texture) {
    }
}
