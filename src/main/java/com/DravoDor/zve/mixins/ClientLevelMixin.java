/*
 * Keeps the client effect cache in step with the entities the client level holds. Each living
 * entity that is added asks the server for its effects by entity id, and each entity that is
 * removed has its cached effects dropped.
 */
package com.DravoDor.zve.mixins;

import com.DravoDor.zve.dataFix.ClientEffectCache;
import com.DravoDor.zve.dataFix.ModNetwork;
import com.DravoDor.zve.dataFix.RequestEffectSyncPacket;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin {

    /**
     * At TAIL, the request is sent only after the level has added the entity.
     */
    @Inject(method = "addEntity", at = @At("TAIL"))
    private void onEntityAdded(int id, Entity entity, CallbackInfo ci) {
        if (entity instanceof LivingEntity) {
            ModNetwork.sendToServer(new RequestEffectSyncPacket(id));
        }
    }

    /**
     * At HEAD, the cache entry is cleared whatever the removal reason.
     */
    @Inject(method = "removeEntity", at = @At("HEAD"))
    private void onEntityRemoved(int id, Entity.RemovalReason reason, CallbackInfo ci) {
        ClientEffectCache.removeEntity(id);
    }
}
