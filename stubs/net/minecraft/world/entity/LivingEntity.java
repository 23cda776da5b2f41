// Stand-in for Minecraft's LivingEntity: an entity that can carry status effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level, int id, Component name, Vec3 position) {
        super(level, id, name, position);
    }

    public void addEffect(MobEffectInstance effect) {
        // Duplicates pile up here; Minecraft merges an effect already present.
        this.effects.add(effect);
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return this.effects;
    }

    /** isDeadOrDying: nothing in the stand-in takes health */
    public boolean m_21224_() {
        return false;
    }

    public void tick() {
        this.f_19797_++;
    }
}
