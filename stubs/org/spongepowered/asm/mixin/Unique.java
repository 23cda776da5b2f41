// Stand-in for Mixin's @Unique: a member added to the target class.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
