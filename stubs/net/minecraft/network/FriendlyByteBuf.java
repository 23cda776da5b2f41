// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with game types written on it.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int value) {
        this.source.writeInt(value);
    }

    public int readInt() {
        return this.source.readInt();
    }

    /** writeResourceLocation: "namespace:path" as length-prefixed UTF-8. */
    public void m_130085_(ResourceLocation id) {
        byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
        // A four-byte int length prefix here; Minecraft writes the text with a VarInt length.
        this.source.writeInt(text.length);
        this.source.writeBytes(text);
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        String[] text = this.source.readCharSequence(this.source.readInt(), StandardCharsets.UTF_8).toString().split(":", 2);
        return ResourceLocation.fromNamespaceAndPath(text[0], text[1]);
    }
}
