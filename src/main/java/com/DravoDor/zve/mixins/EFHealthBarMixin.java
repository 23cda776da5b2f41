/*
 * Patches another mod's client-side health bar so that every entity-identity check inside its draw
 * method passes, whatever entities are compared.
 */
package com.DravoDor.zve.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Pseudo lets this mixin load without error when the target class is absent.
 */
@Pseudo
@Mixin(targets = "yesman.epicfight.client.gui.HealthBar")
@OnlyIn(Dist.CLIENT)
public class EFHealthBarMixin {

    /**
     * With no ordinal given, each is(Entity) call in draw is redirected, ignoring both receiver
     * and argument.
     */
    @Redirect(method = "draw", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;is(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean modifyCondition(LivingEntity instance, Entity entity) {
        return true; // 恒真
    }
}
