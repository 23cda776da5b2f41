// Stand-in for Forge's ModLoadingContext: keeps what the loading mod registers for the host to read.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new HashMap<>();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Only stored for the host to read, unlike Forge, which builds a ModConfig for the loading
     * mod.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        this.configs.put(type, spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        this.extensionPoints.put(point, extension);
    }
}
