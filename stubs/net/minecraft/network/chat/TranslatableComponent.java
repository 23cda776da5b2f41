// Stand-in for Minecraft's TranslatableComponent: a key shown as its text in the current Language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record TranslatableComponent(String key) implements Component {
    @Override
    public String getString() {
        return Language.m_128107_().m_6834_(this.key);
    }
}
