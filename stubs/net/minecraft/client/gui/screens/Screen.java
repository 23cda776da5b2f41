// Stand-in for Minecraft's Screen: a full-window UI with widgets, opened by Minecraft.setScreen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
    /** minecraft, width, height, font, title */
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    public Font f_96547_;
    public final Component f_96539_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.children.clear();
        this.renderables.clear();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** addWidget */
    protected <T extends GuiEventListener> T m_7787_(T widget) {
        // Only children is filled here; Minecraft's addWidget also adds the widget to the screen's
        // narratables.
        this.children.add(widget);
        return widget;
    }

    /** addRenderableWidget */
    protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget) {
        this.renderables.add(widget);
        return m_7787_(widget);
    }

    /** children */
    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    /** render */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : this.renderables) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    /** renderBackground: the stand-in has no background to draw */
    public void m_7333_(PoseStack poseStack) {
    }

    /** onClose */
    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }
}
