// Stand-in for Minecraft's ContainerObjectSelectionList: a list of rows, each holding its own widgets.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements GuiEventListener {
    private static final int ROW_WIDTH = 220;
    private final List<E> entries = new ArrayList<>();
    private final int width, top, itemHeight;

    /**
     * Height and bottom are ignored, so rows are never clipped or scrolled, unlike Minecraft.
     */
    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.width = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    /** setRenderBackground: the stand-in draws no list background */
    public void m_93488_(boolean render) {
    }

    /** setRenderTopAndBottom: the stand-in draws no top and bottom */
    public void m_93496_(boolean render) {
    }

    /** addEntry */
    public int m_7085_(E entry) {
        this.entries.add(entry);
        return this.entries.size() - 1;
    }

    /** children */
    public List<E> m_6702_() {
        return this.entries;
    }

    /** render: each entry in its row, centred, 4 pixels below the list's top */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < this.entries.size(); i++) {
            this.entries.get(i).m_6311_(poseStack, i, this.top + 4 + i * this.itemHeight, (this.width - ROW_WIDTH) / 2,
                    ROW_WIDTH, this.itemHeight - 4, mouseX, mouseY, false, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        /** render */
        public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);

        /** children */
        public abstract List<? extends GuiEventListener> m_6702_();

        /** narratables */
        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
