// Stand-in for Forge's @OnlyIn: marks a class as present on one side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
