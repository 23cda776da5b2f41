// Stand-in for Forge's ForgeRegistries: the game's registries of ids to objects; the host registers into them.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> values = new HashMap<>();
        private final Map<T, ResourceLocation> keys = new HashMap<>();

        /**
         * Open at any time, and a repeated key overwrites; Forge rejects registering into a frozen
         * registry.
         */
        public T register(ResourceLocation key, T value) {
            this.values.put(key, value);
            this.keys.put(value, key);
            return value;
        }

        public T getValue(ResourceLocation key) {
            return this.values.get(key);
        }

        public ResourceLocation getKey(T value) {
            return this.keys.get(value);
        }
    }
}
