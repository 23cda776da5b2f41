/*
 * Declares the mod's seven client options on a ForgeConfigSpec and offers a save helper. The
 * static block defines every value under one section and then builds SPEC, so the public value
 * fields are ready once the class has loaded. ModConfigScreen reads and sets these values and then
 * calls saveConfig.
 */
package com.DravoDor.zve.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ZConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    public static ForgeConfigSpec.BooleanValue GUI_SWITCH;
    public static ForgeConfigSpec.BooleanValue UP_SWITCH;
    public static ForgeConfigSpec.BooleanValue NUMBER_COLOR;
    public static ForgeConfigSpec.BooleanValue LEFT_UI_DATA;
    public static ForgeConfigSpec.DoubleValue OVERHEAD_POSITION;
    public static ForgeConfigSpec.DoubleValue RENDER_RANGE;
    public static ForgeConfigSpec.DoubleValue UPDATE;

    static {
        BUILDER.push("EpicFight Sword Light Modifications");
        GUI_SWITCH = BUILDER.define("guiSwitch", true);
        UP_SWITCH = BUILDER.define("upSwitch", false);
        NUMBER_COLOR = BUILDER.define("numberColor", true);
        LEFT_UI_DATA = BUILDER.define("leftUiData", false);
        // Each numeric option carries a default, a minimum and a maximum, and the screen's sliders
        // use the same bounds; overhead position, for example, runs from -30 to 50 with default
        // -10.
        OVERHEAD_POSITION = BUILDER.defineInRange("overheadPosition", -10D, -30D, 50D);
        RENDER_RANGE = BUILDER.defineInRange("renderRange", 16.0D, 1.0D, 64.0D);
        UPDATE = BUILDER.defineInRange("update", 1.0D, 1.0D, 20.0D);
        SPEC = BUILDER.build();
    }

    // 保存配置的辅助方法
    public static void saveConfig() {
        // Any exception from saving is logged and not rethrown, so callers get no signal that the
        // write failed.
        try {
            SPEC.save();
        } catch (Exception e) {
            LOGGER.error("Failed to save config", e);
        }
    }
}
