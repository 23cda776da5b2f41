// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection(this));

    public ServerPlayer(ServerLevel level, int id, Component name, Vec3 position) {
        super(level, id, name, position);
    }
}
