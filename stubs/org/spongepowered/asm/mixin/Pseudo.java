// Stand-in for Mixin's @Pseudo: the target class may be absent.
package org.spongepowered.asm.mixin;

public @interface Pseudo {
}
