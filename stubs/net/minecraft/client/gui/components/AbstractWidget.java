// Stand-in for Minecraft's AbstractWidget: a positioned control with a message.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Widget, GuiEventListener, NarratableEntry {
    /** x, y */
    public int f_93620_, f_93621_;
    protected int width;
    private Component message;

    /**
     * The height argument is discarded here, while Minecraft's AbstractWidget stores it as the
     * widget's height.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.width = width;
        this.message = message;
    }

    /** setWidth */
    public void m_93674_(int width) {
        this.width = width;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** getMessage */
    public Component m_6035_() {
        return this.message;
    }

    /** render: logs its message where it stands */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Minecraft.m_91087_().f_91062_.m_92889_(poseStack, this.message, this.f_93620_, this.f_93621_, 0xFFFFFF);
    }
}
