/*
 * Sends each living entity's active effects, at intervals, to the players that pass a range
 * filter, so their clients can show them. A tick counter kept on each entity spaces out the syncs
 * by the UPDATE setting. The effect list is built once per sync and sent as one packet per player.
 */
package com.DravoDor.zve.mixins;

import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.dataFix.EffectSyncPacket;
import com.DravoDor.zve.dataFix.ModNetwork;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * Added to every LivingEntity instance. Starting at 0 means the first sync waits until the
     * entity's counter reaches UPDATE.
     */
    @Unique
    private int lastSyncTick = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        if (entity.f_19853_.f_46443_) return;
        // With UPDATE at 20, a sync happens only when the counter has moved 20 or more past the
        // last sync.
        if (entity.f_19797_ - lastSyncTick < ZConfig.UPDATE.get()) return;

        lastSyncTick = entity.f_19797_;

        // Players are kept when m_20280_ against the entity is below RENDER_RANGE times 64, so a
        // RENDER_RANGE of 16 gives a limit of 1024.
        List<ServerPlayer> trackingPlayers =
                ((ServerLevel) entity.f_19853_).m_8795_(player ->
                        player.m_20280_(entity) < ZConfig.RENDER_RANGE.get() * 64);

        // The last-sync tick is already updated, so an empty result also waits a full interval
        // before the next check.
        if (trackingPlayers.isEmpty()) return;

        List<EffectSyncPacket.EffectSyncData> effectData = new ArrayList<>();
        for (MobEffectInstance effect : entity.m_21220_()) {
            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            // Effects with no registry key are left out. The amplifier is sent raw, and the
            // overlay turns negative values back into 0..255.
            if (effectId != null) {
                effectData.add(new EffectSyncPacket.EffectSyncData(
                        effectId,
                        effect.m_19564_(),
                        effect.m_19557_()
                ));
            }
        }

        // Every packet carries the same effectData list.
        for (var player : trackingPlayers) {
            ModNetwork.sendToPlayer(
                    new EffectSyncPacket(entity.m_142049_(), effectData), player
            );
        }
    }

}
