/*
 * Mod entry point, constructed by Forge, that registers the client config spec and a config screen
 * factory, sets up network packets through ModNetwork, and subscribes handlers to the Forge event
 * bus.
 */
package com.DravoDor.zve;

import com.DravoDor.zve.HP.UltimateRenderEventHandler;
import com.DravoDor.zve.config.ModConfigScreen;
import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.dataFix.ModNetwork;

import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("zve")
public class zve {
    public static final String MODID = "zve";

    public zve() {
        // 注册配置
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ZConfig.SPEC);

        // 注册配置屏幕
        ModLoadingContext.get().registerExtensionPoint(
                ConfigGuiHandler.ConfigGuiFactory.class,
                () -> new ConfigGuiHandler.ConfigGuiFactory((minecraft, parent) -> new ModConfigScreen(parent))
        );

        ModNetwork.registerPackets();
        // 注册事件
        MinecraftForge.EVENT_BUS.register(this);
        // Registering the class rather than an instance subscribes only its static @SubscribeEvent
        // methods, which is how UltimateRenderEventHandler's handler is declared.
        MinecraftForge.EVENT_BUS.register(UltimateRenderEventHandler.class);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
