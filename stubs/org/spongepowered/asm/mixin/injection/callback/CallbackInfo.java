// Stand-in for Mixin's CallbackInfo: lets an injected handler cancel the rest of its target.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    /**
     * No cancellable check here, unlike Mixin, which throws.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
