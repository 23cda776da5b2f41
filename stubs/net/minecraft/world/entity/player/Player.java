// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    /**
     * Minecraft's Player is built from a position, angle and GameProfile instead.
     */
    public Player(Level level, int id, Component name, Vec3 position) {
        super(level, id, name, position);
    }
}
