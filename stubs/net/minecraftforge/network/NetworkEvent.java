// Stand-in for Forge's NetworkEvent: the Context handed to a packet's handler.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work at once: client and integrated server share this thread. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing here waits on a packet being marked handled. */
        public void setPacketHandled(boolean packetHandled) {
        }

        /** The player who sent a packet to the server; null for a packet to the client. */
        public ServerPlayer getSender() {
            return this.sender;
        }
    }
}
