// Stand-in for Forge's RenderGameOverlayEvent: posted around drawing each part of the HUD.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final PoseStack poseStack;
    private final ElementType type;

    public RenderGameOverlayEvent(PoseStack poseStack, ElementType type) {
        this.poseStack = poseStack;
        this.type = type;
    }

    public ElementType getType() {
        return this.type;
    }

    public PoseStack getMatrixStack() {
        return this.poseStack;
    }

    /**
     * Only three of Forge's many HUD element types exist here.
     */
    public enum ElementType {
        ALL, HELMET, TEXT
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack poseStack, ElementType type) {
            super(poseStack, type);
        }
    }
}
