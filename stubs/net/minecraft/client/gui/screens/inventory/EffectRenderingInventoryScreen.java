// Stand-in for Minecraft's EffectRenderingInventoryScreen: only its slot highlight is called.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class EffectRenderingInventoryScreen {
    public static void renderSlotHighlight(PoseStack poseStack, int x, int y, int width, int height) {
        RenderSystem.LOG.add("slot at " + poseStack.m_85850_().m_85861_().place(x, y) + " " + width + "x" + height);
    }
}
