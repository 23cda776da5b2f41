// Stand-in for Mixin's @Mixin: names the class a mixin is woven into (not woven here).
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value() default {};

    String[] targets() default {};
}
