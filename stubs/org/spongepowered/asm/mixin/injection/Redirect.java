// Stand-in for Mixin's @Redirect: a handler that replaces a call in the target method.
package org.spongepowered.asm.mixin.injection;

public @interface Redirect {
    String[] method();

    At at();
}
