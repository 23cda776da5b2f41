// Stand-in for Minecraft's AbstractSliderButton: a widget holding a value in 0..1 set by where it is clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    /** value */
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** updateMessage */
    protected abstract void m_5695_();

    /** applyValue */
    protected abstract void m_5697_();

    /** onClick: the handle's 8 pixels are inside the width, so the track runs from x + 4 to x + width - 4 */
    public void m_5716_(double mouseX, double mouseY) {
        this.f_93577_ = Mth.m_14008_((mouseX - (this.f_93620_ + 4)) / (this.width - 8), 0, 1);
        // Runs even when the value did not change; Minecraft applies only on change.
        m_5697_();
        m_5695_();
    }
}
