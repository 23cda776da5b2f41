// Stand-in for Minecraft's RenderStateShard: a named piece of render state with setup and clear steps.
package net.minecraft.client.renderer;

public class RenderStateShard {
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
    }
}
