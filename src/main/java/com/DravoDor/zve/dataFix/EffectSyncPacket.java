/*
 * Serialises an entity id with its list of effects and, when received, stores them in
 * ClientEffectCache. encode writes the id, then the count, then each effect's id, amplifier and
 * duration. decode must read them back in exactly that order, or every later field would be
 * misread.
 */
package com.DravoDor.zve.dataFix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class EffectSyncPacket {
    private final int entityId;
    private final List<EffectSyncData> effects;

    public EffectSyncPacket(int entityId, List<EffectSyncData> effects) {
        this.entityId = entityId;
        this.effects = effects;
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.effects.size());
        for (EffectSyncData effect : this.effects) {
            buffer.m_130085_(effect.effectId());
            buffer.writeInt(effect.amplifier());
            buffer.writeInt(effect.duration());
        }
    }

    public static EffectSyncPacket decode(FriendlyByteBuf buffer) {
        int entityId = buffer.readInt();
        // The count read here drives the loop, so a count of 0 yields an empty list, and handling
        // it replaces the entity's cached effects with none.
        int size = buffer.readInt();
        List<EffectSyncData> effects = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            effects.add(new EffectSyncData(
                    buffer.m_130281_(),
                    buffer.readInt(),
                    buffer.readInt()
            ));
        }
        return new EffectSyncPacket(entityId, effects);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
      // The cache update is queued with enqueueWork instead of running here, and the packet is
      // marked handled straight away.
      ctx.get().enqueueWork(() -> {
        // 使用ClientEffectCache存储客户端实体的Effect缓存
        ClientEffectCache.updateEffects(entityId, effects);
      });
      ctx.get().setPacketHandled(true);
    }
    public record EffectSyncData(ResourceLocation effectId, int amplifier, int duration) {}
}
