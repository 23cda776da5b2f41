// Stand-in for Mojang's Matrix4f: a pose made of a translation and a scale (no rotation is ever applied here).
package com.mojang.math;

public class Matrix4f {
    private double x, y, z, scaleX = 1, scaleY = 1, scaleZ = 1;

    public Matrix4f copy() {
        Matrix4f copy = new Matrix4f();
        copy.x = this.x; copy.y = this.y; copy.z = this.z;
        copy.scaleX = this.scaleX; copy.scaleY = this.scaleY; copy.scaleZ = this.scaleZ;
        return copy;
    }

    public void translate(double dx, double dy, double dz) {
        this.x += this.scaleX * dx;
        this.y += this.scaleY * dy;
        this.z += this.scaleZ * dz;
    }

    public void scale(float sx, float sy, float sz) {
        this.scaleX *= sx;
        this.scaleY *= sy;
        this.scaleZ *= sz;
    }

    /** Where the point (px, py) of this pose lands, as "(x, y)". */
    public String place(double px, double py) {
        return String.format("(%.2f, %.2f)", this.x + this.scaleX * px, this.y + this.scaleY * py);
    }
}
