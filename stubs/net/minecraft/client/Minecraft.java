// Stand-in for Minecraft's client: the one game instance with its player, level, renderers and screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.Connection;

public class Minecraft {
    private static Minecraft instance;
    /** options, player, level, gameRenderer, font */
    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font f_91062_ = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public Connection connection;
    public Screen screen;

    public Minecraft() {
        // Each new Minecraft replaces the instance, unlike Minecraft's single game instance.
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return this.textureManager;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return this.renderBuffers;
    }

    /** setScreen: opens the screen at the window's size (427x240 scaled); null closes it */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        // The old screen is not told it is closing, and null always just closes, unlike Minecraft,
        // which calls removed() on the old screen and opens the title screen when there is no
        // level.
        if (screen != null) screen.init(this, 427, 240);
    }
}
