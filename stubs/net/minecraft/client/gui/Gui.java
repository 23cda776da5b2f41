// Stand-in for Minecraft's Gui, the HUD (GUIMixin's target).
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class Gui {
    /** The vanilla effect icons at the top right of the HUD. */
    public void renderEffects(PoseStack poseStack) {
        RenderSystem.LOG.add("vanilla effects");
    }
}
