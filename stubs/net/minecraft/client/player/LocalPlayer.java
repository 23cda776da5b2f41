// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
    /**
     * Minecraft's LocalPlayer is built from the client, its level and connection instead.
     */
    public LocalPlayer(Level level, int id, Component name, Vec3 position) {
        super(level, id, name, position);
    }
}
