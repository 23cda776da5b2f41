/*
 * Shows an in-game settings screen that edits the seven ZConfig options through a scrolling list
 * of rows. When built, the screen copies every option into its own fields. Each row reads and
 * writes one of those fields through a getter and setter lambda, so nothing reaches ZConfig while
 * the user is editing. Only the Done button writes all seven fields back and calls
 * ZConfig.saveConfig before returning to the parent screen. Boolean rows hold an ON/OFF button,
 * and numeric rows hold a slider whose 0 to 1 position is mapped onto the option's range.
 */
package com.DravoDor.zve.config;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ModConfigScreen extends Screen {
    /**
     * Screen shown again when this one is left, either through Done or through m_7379_.
     */
    private final Screen parent;
    private ConfigList list;

    /**
     * Pending values edited by the list rows; they are copied into ZConfig only when Done is
     * pressed.
     */
    private boolean guiSwitch;
    private boolean upSwitch;
    private boolean numberColor;
    private boolean leftUiData;
    private double overheadPosition;
    private double renderRange;
    private double update;

    /**
     * Takes a snapshot of the current config, so edits stay local and are dropped if the screen is
     * left without Done.
     */
    public ModConfigScreen(Screen parent) {
        super(new TranslatableComponent("zve.ui.title"));
        this.parent = parent;
        this.guiSwitch = ZConfig.GUI_SWITCH.get();
        this.upSwitch = ZConfig.UP_SWITCH.get();
        this.numberColor = ZConfig.NUMBER_COLOR.get();
        this.leftUiData = ZConfig.LEFT_UI_DATA.get();
        this.overheadPosition = ZConfig.OVERHEAD_POSITION.get();
        this.renderRange = ZConfig.RENDER_RANGE.get();
        this.update = ZConfig.UPDATE.get();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The list spans from y 32 down to 32 pixels above the bottom edge, leaving room for the
        // title above and the Done button below, with rows 25 pixels tall.
        this.list = new ConfigList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
        this.m_7787_(this.list);

        this.list.m_7085_(new BooleanOptionEntry(new TranslatableComponent("zve.ui.mod.switch"), () -> this.guiSwitch, v -> this.guiSwitch = v));
        this.list.m_7085_(new BooleanOptionEntry(new TranslatableComponent("zve.ui.up.switch"), () -> this.upSwitch, v -> this.upSwitch = v));
        this.list.m_7085_(new BooleanOptionEntry(new TranslatableComponent("zve.ui.numberColor"), () -> this.numberColor, v -> this.numberColor = v));
        this.list.m_7085_(new BooleanOptionEntry(new TranslatableComponent("zve.ui.leftUiData"), () -> this.leftUiData, v -> this.leftUiData = v));
        // Overhead position is the only value rounded on change, so it is stored as a whole
        // number: a slider at 0.3 gives -30 + 0.3 × 80 = -6. The other two sliders keep fractions,
        // so range at 0.3 stores 19.9 even though its label shows 20.
        this.list.m_7085_(new SliderOptionEntry(new TranslatableComponent("zve.ui.overheadPosition"), () -> this.overheadPosition, -30, 50, v -> this.overheadPosition = Math.round(v)));
        this.list.m_7085_(new SliderOptionEntry(new TranslatableComponent("zve.ui.Range"), () -> this.renderRange, 1, 64, v -> this.renderRange = v));
        this.list.m_7085_(new SliderOptionEntry(new TranslatableComponent("zve.ui.update"), () -> this.update, 1, 20, v -> this.update = v));

        // The button is 200 wide and starts 100 left of the middle, so it is centred. It sits 27
        // pixels above the bottom, inside the list's 32-pixel gap.
        this.m_142416_(new Button(
                this.f_96543_ / 2 - 100,
                this.f_96544_ - 27,
                200,
                20,
                new TextComponent("Done"),
                b -> {
                    // This handler is the only place the pending fields reach ZConfig, and every
                    // value is set before saveConfig so a single save writes them together.
                    ZConfig.GUI_SWITCH.set(this.guiSwitch);
                    ZConfig.UP_SWITCH.set(this.upSwitch);
                    ZConfig.NUMBER_COLOR.set(this.numberColor);
                    ZConfig.LEFT_UI_DATA.set(this.leftUiData);
                    ZConfig.OVERHEAD_POSITION.set(this.overheadPosition);
                    ZConfig.RENDER_RANGE.set(this.renderRange);
                    ZConfig.UPDATE.set(this.update);
                    ZConfig.saveConfig();
                    // When f_96541_ is null the values are still saved, but the screen does not
                    // switch back to the parent.
                    if (this.f_96541_ != null) {
                        this.f_96541_.m_91152_(this.parent);
                    }
                }
        ));
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Drawing order sets the layering: the background goes first, then the list, then the
        // title centred at y 15, and super's drawing comes last, on top.
        this.m_7333_(poseStack);
        this.list.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_7379_() {
        // Leaves without copying the pending fields into ZConfig, so any edits made since the
        // screen opened are lost unless Done was used.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }

    /**
     * 内部列表类：承载各配置项
     */
    private static class ConfigList extends ContainerObjectSelectionList<ConfigList.Entry> {
        public ConfigList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
            super(minecraft, width, height, top, bottom, itemHeight);
            this.m_93488_(false);
            this.m_93496_(false);
        }

        /**
         * Adds the entry through the base list but always returns 0 rather than a position; the
         * callers in this file ignore the result.
         */
        @Override
        public int m_7085_(@NotNull Entry entry) {
            super.m_7085_(entry);
            return 0;
        }

        /**
         * Base type for every row; each row draws itself in m_6311_ from the row box that the list
         * passes in.
         */
        public abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
            public abstract void m_6311_(@NotNull PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks);
        }
    }

    /**
     * 开关配置项：左侧标签，右侧 ON/OFF 按钮
     */
    private class BooleanOptionEntry extends ConfigList.Entry {
        private final Component label;
        private final Button button;

        /**
         * The first caption comes from getter. Each click reads getter again instead of a stored
         * flag, so it always flips the screen's current field: if the field is false, a click sets
         * it true and relabels the button ON.
         */
        public BooleanOptionEntry(Component label, BooleanSupplier getter, Consumer<Boolean> setter) {
            this.label = label;
            this.button = new Button(
                    0, 0, 100, 20,
                    new TextComponent(getter.getAsBoolean() ? "ON" : "OFF"),
                    b -> {
                        boolean newVal = !getter.getAsBoolean();
                        setter.accept(newVal);
                        // 更新按钮显示文本
                        b.m_93666_(new TextComponent(newVal ? "ON" : "OFF"));
                    }
            );
        }

        /**
         * The button is moved to the row's current box on every frame, so it follows the list as
         * it scrolls. The label is drawn (height - 8) / 2 below the row top, which is 6.5 for a
         * 21-pixel row.
         */
        @Override
        public void m_6311_(@NotNull PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
            // 渲染标签（左侧）
            f_96547_.m_92889_(poseStack, label, left, top + (height - 8) / 2f, 0xFFFFFF);
            // 将按钮放在右侧区域：预留 10px 边距
            button.f_93620_ = left + width - 110;
            button.f_93621_ = top;
            button.m_93674_(100);
            button.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }

        @NotNull
        @Override
        public List<? extends GuiEventListener> m_6702_() {
            // The button is the row's only input and narration child, so clicks and narration for
            // the row go to it.
            return List.of(button);
        }

        @NotNull
        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return List.of(button);
        }
    }

    /**
     * Numeric row: its slider position runs from 0 to 1 and is mapped linearly onto [min, max] in
     * both directions.
     */
    private class SliderOptionEntry extends ConfigList.Entry {
        private final Component label;
        private final AbstractSliderButton slider;

        public SliderOptionEntry(Component label, DoubleSupplier getter, double min, double max, Consumer<Double> setter) {
            this.label = label;
            // 将当前值映射到 [0,1]，NaN 时取 0
            double initial = getter.getAsDouble();
            // For overhead position -10 over -30..50, this gives (-10 + 30) / 80 = 0.25. NaN comes
            // only from 0/0, when max equals min and the current value equals min.
            double value = (initial - min) / (max - min);
            if (Double.isNaN(value)) value = 0.0;
            this.slider = new AbstractSliderButton(
                    0, 0, 100, 20,
                    new TextComponent(""),
                    value
            ) {
                // Show the current value as soon as the slider is made, not only once it is moved.
                { this.m_5695_(); }

                @Override
                protected void m_5695_() {
                    // 根据滑块当前值更新显示文本（使用四舍五入的整数）
                    double actualValue = this.f_93577_ * (max - min) + min;
                    // %.0f rounds only the caption, so 19.9 is shown as 20 while the value handed
                    // to setter keeps its fraction.
                    this.m_93666_(new TextComponent(String.format("%.0f", actualValue)));
                }

                @Override
                protected void m_5697_() {
                    // 根据值应用变化
                    double actualValue = this.f_93577_ * (max - min) + min;
                    // Every change goes straight to setter, so the screen's field follows the
                    // slider; ZConfig is not touched until Done.
                    setter.accept(actualValue);
                }
            };
        }

        /**
         * Placed the same way as the boolean button on every frame, so the slider follows
         * scrolling and always sits 10 pixels from the row's right edge.
         */
        @Override
        public void m_6311_(@NotNull PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
            // 渲染标签（左侧）
            f_96547_.m_92889_(poseStack, label, left, top + (height - 8) / 2f, 0xFFFFFF);
            // 将滑块放在右侧区域：预留 10px 边距
            slider.f_93620_ = left + width - 110;
            slider.f_93621_ = top;
            slider.m_93674_(100);
            slider.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        }

        @NotNull
        @Override
        public List<? extends GuiEventListener> m_6702_() {
            // The slider is the row's only input and narration child, so dragging and narration
            // for the row go to it.
            return List.of(slider);
        }

        @NotNull
        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return List.of(slider);
        }
    }
}
