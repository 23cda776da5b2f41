// Stand-in for Minecraft's Vec3: a point or offset in the world.
package net.minecraft.world.phys;

public class Vec3 {
    /** x, y, z */
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** subtract */
    public Vec3 m_82546_(Vec3 other) {
        return new Vec3(this.f_82479_ - other.f_82479_, this.f_82480_ - other.f_82480_, this.f_82481_ - other.f_82481_);
    }
}
