// Stand-in for Minecraft's MobEffect: a kind of status effect, named from its registry key.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final int color;

    public MobEffect(int color) {
        this.color = color;
    }

    /** getDescriptionId: "effect.namespace.path" */
    public String m_19481_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        // An unregistered effect throws here; Minecraft names it unregistered_sadface.
        return "effect." + key.getNamespace() + "." + key.getPath();
    }

    /** getDisplayName */
    public Component m_19482_() {
        return new TranslatableComponent(m_19481_());
    }

    /** getColor */
    public int m_19484_() {
        return this.color;
    }
}
