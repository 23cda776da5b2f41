// Stand-in for Forge's SimpleChannel: an in-process loopback, as in single player; each message is
// encoded with its id into a FriendlyByteBuf, decoded and handed to its handler on the other side.
package net.minecraftforge.network.simple;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Message<Object>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        this.ids.put(type, id);
        this.messages.put(id, (Message<Object>) new Message<>(encoder, decoder, handler));
    }

    /** To the one in-process client at the far end of the connection. */
    public void sendTo(Object message, Connection connection, NetworkDirection direction) {
        // Connection and direction are ignored: the message goes straight to this process's own
        // handler.
        deliver(message, null);
    }

    /** To every client: here, the one in-process client. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        // The target is ignored.
        deliver(message, null);
    }

    public void sendToServer(Object message) {
        deliver(message, Minecraft.m_91087_().connection.player);
    }

    private void deliver(Object message, ServerPlayer sender) {
        RenderSystem.LOG.add("packet " + this.name + " " + message.getClass().getSimpleName()
                + (sender == null ? " to client" : " to server"));
        int id = this.ids.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(id);
        this.messages.get(id).encoder.accept(message, buffer);
        Message<Object> received = this.messages.get(buffer.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the calling thread, with no network or thread hop as in
        // Forge.
        received.handler.accept(received.decoder.apply(buffer), () -> context);
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
