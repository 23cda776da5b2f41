// Stand-in for Mojang's Matrix4f: a pose made of a translation and a scale in the screen's x and y (depth and
// rotation are never read here).
package com.mojang.math;

public class Matrix4f {
    private double x, y, scaleX = 1, scaleY = 1;

    public Matrix4f copy() {
        Matrix4f copy = new Matrix4f();
        copy.x = this.x; copy.y = this.y;
        copy.scaleX = this.scaleX; copy.scaleY = this.scaleY;
        return copy;
    }

    /**
     * dz is dropped here, as sz is in scale, so depth never moves, unlike Minecraft's full 4x4
     * matrix.
     */
    public void translate(double dx, double dy, double dz) {
        this.x += this.scaleX * dx;
        this.y += this.scaleY * dy;
    }

    public void scale(float sx, float sy, float sz) {
        this.scaleX *= sx;
        this.scaleY *= sy;
    }

    /** Where the point (px, py) of this pose lands, as "(x, y)". */
    public String place(double px, double py) {
        return String.format("(%.2f, %.2f)", this.x + this.scaleX * px, this.y + this.scaleY * py);
    }
}
