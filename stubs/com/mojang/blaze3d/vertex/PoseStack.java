// Stand-in for Mojang's PoseStack: a stack of poses that drawing is placed by.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        // Poses carry only a matrix, unlike Minecraft's, which also carry a normal matrix.
        this.poses.push(new Pose(new Matrix4f()));
    }

    /** pushPose */
    public void m_85836_() {
        this.poses.push(new Pose(m_85850_().m_85861_().copy()));
    }

    /** popPose */
    public void m_85849_() {
        this.poses.pop();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        m_85850_().m_85861_().translate(x, y, z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        m_85850_().m_85861_().scale(x, y, z);
    }

    /** mulPose: every rotation here is none (see Quaternion) */
    public void m_85845_(Quaternion rotation) {
    }

    /** setIdentity */
    public void m_166856_() {
        // This replaces the top pose, where Minecraft resets it in place, so a Pose taken earlier
        // keeps the old matrix.
        this.poses.pop();
        this.poses.push(new Pose(new Matrix4f()));
    }

    /** last */
    public Pose m_85850_() {
        return this.poses.peek();
    }

    /** pose */
    public record Pose(Matrix4f m_85861_) {
    }
}
