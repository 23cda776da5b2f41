package com.DravoDor.zve.dataFix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sent by the client when a living entity enters its level; the server answers the sender alone
 * with an EffectSyncPacket of that entity's active effects.
 */
public class RequestEffectSyncPacket {
    private final int entityId;

    public RequestEffectSyncPacket(int entityId) {
        this.entityId = entityId;
    }

    public void encode(FriendlyByteBuf buffer) {
        // Written as a 4-byte int; decode must read the same int for the id to come through.
        buffer.writeInt(this.entityId);
    }

    public static RequestEffectSyncPacket decode(FriendlyByteBuf buffer) {
        return new RequestEffectSyncPacket(buffer.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
        ServerPlayer player = ctx.get().getSender();
        // Looked up in the sender's own level; an unknown id or a non-living entity gets no reply
        // at all.
        Entity entity = player.f_19853_.m_6815_(entityId);
        if (!(entity instanceof LivingEntity livingEntity)) return;

        // Built as LivingEntityMixin builds it: effects without a registry key are left out.
        List<EffectSyncPacket.EffectSyncData> effectData = new ArrayList<>();
        for (MobEffectInstance effect : livingEntity.m_21220_()) {
            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            if (effectId != null) {
                // EffectSyncData takes (id, amplifier, duration): speed at amplifier 0 for 100
                // ticks becomes (minecraft:speed, 0, 100).
                effectData.add(new EffectSyncPacket.EffectSyncData(effectId, effect.m_19564_(), effect.m_19557_()));
            }
        }
        // Sent even when the list is empty.
        ModNetwork.sendToPlayer(new EffectSyncPacket(entityId, effectData), player);
      });
      ctx.get().setPacketHandled(true);
    }
}
