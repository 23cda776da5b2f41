// Stand-in for Forge's ConfigGuiHandler: the mods list's Config button opens the screen this factory makes.
package net.minecraftforge.client;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ConfigGuiHandler {
    public record ConfigGuiFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }
}
