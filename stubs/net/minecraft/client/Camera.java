// Stand-in for Minecraft's Camera: where the view is from; it never turns.
package net.minecraft.client;

import com.mojang.math.Quaternion;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position = new Vec3(0, 0, 0);

    /** getPosition */
    public Vec3 m_90583_() {
        // Always the origin, unlike Minecraft's camera, which follows the viewing entity.
        return this.position;
    }

    /** rotation */
    public Quaternion m_90591_() {
        return new Quaternion();
    }
}
