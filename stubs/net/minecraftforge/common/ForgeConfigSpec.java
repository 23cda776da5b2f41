// Stand-in for Forge's ForgeConfigSpec: named values kept in a night-config TOML file that the host binds.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final ConfigSpec spec;
    private FileConfig config;

    private ForgeConfigSpec(ConfigSpec spec) {
        this.spec = spec;
    }

    /** Binds the file: loads it, puts back defaults for missing or invalid values, writes it. */
    public void setConfig(FileConfig config) {
        config.load();
        this.spec.correct(config);
        config.save();
        this.config = config;
    }

    public void save() {
        this.config.save();
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * This stub has no pop, so every later value stays under each pushed name; Forge's Builder
         * has pop.
         */
        public Builder push(String name) {
            this.path.add(name);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(key(name));
            this.spec.define(value.path, defaultValue);
            this.values.add(value);
            return value;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(key(name));
            this.spec.defineInRange(value.path, defaultValue, min, max);
            this.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec built = new ForgeConfigSpec(this.spec);
            this.values.forEach(value -> value.spec = built);
            return built;
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(this.path);
            key.add(name);
            return key;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path) {
            this.path = path;
        }

        public T get() {
            // Reads the bound file on every call, with no cache and no loaded check, unlike
            // Forge's ConfigValue.
            return this.spec.config.get(this.path);
        }

        public void set(T value) {
            this.spec.config.set(this.path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path) {
            super(path);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path) {
            super(path);
        }

        @Override
        public Double get() {
            return this.spec.config.<Number>get(this.path).doubleValue();
        }
    }
}
