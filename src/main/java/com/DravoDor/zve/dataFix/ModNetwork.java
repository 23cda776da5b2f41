/*
 * Sets up the mod's single network channel and registers its two message types, with helpers that
 * send to one player, to all players or to the server. Ids are handed out from packetId in
 * registration order, so EffectSyncPacket gets 0 and RequestEffectSyncPacket gets 1. Both sides
 * must register in this same order for the ids to match.
 */
package com.DravoDor.zve.dataFix;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and server checks accept a peer only when its protocol string equals "1"; a
     * peer with any other string is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("zve", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    private static int packetId = 0;
    
    public static void registerPackets() {
        INSTANCE.registerMessage(
                packetId++,
                EffectSyncPacket.class,
                EffectSyncPacket::encode,
                EffectSyncPacket::decode,
                EffectSyncPacket::handle
        );
        
        INSTANCE.registerMessage(
                packetId++,
                RequestEffectSyncPacket.class,
                RequestEffectSyncPacket::encode,
                RequestEffectSyncPacket::decode,
                RequestEffectSyncPacket::handle
        );
    }
    
    public static void sendToPlayer(Object packet, ServerPlayer player) {
        // Sends to this one player only, in the server-to-client direction.
        INSTANCE.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
    
    public static void sendToAllPlayers(Object packet) {
        // Every connected player receives the same packet object.
        INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
    }
    
    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}
