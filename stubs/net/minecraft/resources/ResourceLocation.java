// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // No character check here, unlike Minecraft's, which throws on an invalid namespace or
        // path.
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return this.getNamespace + ":" + this.getPath;
    }
}
