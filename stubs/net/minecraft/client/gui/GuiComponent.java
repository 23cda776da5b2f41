// Stand-in for Minecraft's GuiComponent: 2D drawing helpers.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiComponent {
    /** blit: logs the shader texture and the rectangle it fills */
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height,
                                int textureWidth, int textureHeight) {
        RenderSystem.LOG.add("blit " + RenderSystem.getShaderTexture() + " at "
                + poseStack.m_85850_().m_85861_().place(x, y) + " " + width + "x" + height);
    }

    /** drawCenteredString: x is the text's centre */
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        // Logs x as given and draws no shadow; Minecraft shifts it left by half the text's width.
        font.m_92889_(poseStack, text, x, y, color);
    }
}
