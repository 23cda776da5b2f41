// Stand-in for Minecraft's Entity: a thing in a level, with an id, a name and a position.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /** level */
    public final Level f_19853_;
    /** tickCount */
    public int f_19797_;
    private final int id;
    private final Component name;
    private final Vec3 position;

    public Entity(Level level, int id, Component name, Vec3 position) {
        this.f_19853_ = level;
        this.id = id;
        this.name = name;
        this.position = position;
    }

    /** getId */
    public int m_142049_() {
        return this.id;
    }

    /** getName */
    public Component m_7755_() {
        return this.name;
    }

    /** getBbHeight */
    public float m_20206_() {
        // The same for every entity here; Minecraft uses each entity's own size.
        return 1.8F;
    }

    /** getPosition: the stand-in's entities stand still, so any partial tick gives the same place */
    public Vec3 m_20318_(float partialTick) {
        return this.position;
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** distanceToSqr */
    public double m_20280_(Entity other) {
        Vec3 d = this.position.m_82546_(other.position);
        return d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_;
    }

    /** isInvisible: nothing in the stand-in makes an entity invisible */
    public boolean m_20145_() {
        return false;
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK
    }
}
