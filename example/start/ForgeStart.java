// The start: plays Forge's part over the stand-ins in stubs/ (no registry serves Forge), loads zve,
// builds an integrated server and a client with a player and some mobs, and prints what was drawn and sent.
package start;

import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.effect.ModEffectRenderer;
import com.DravoDor.zve.mixins.ClientLevelMixin;
import com.DravoDor.zve.mixins.GUIMixin;
import com.DravoDor.zve.zve;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs zve end to end from main: boot loads translations, registers five vanilla effects and
 * builds the mod; bindConfig ties the client config to a TOML file; scene builds a server level
 * holding a player and a client Minecraft that shares that player's connection. The static server
 * and serverPlayer, and the Minecraft that scene creates, are shared state read by mob,
 * addToClient, frame and openConfig, so boot, bindConfig and scene must run first, in that order.
 * Mixin handlers are found by reflection through handler and called before or after the real
 * client call, as their injection point says. print writes out RenderSystem.LOG and then clears
 * it, so each heading shows only what happened since the previous one.
 */
public final class ForgeStart {
    /** A few vanilla names; minecraft:luck's is left out, so it shows as an untranslated effect. */
    private static final String VANILLA_NAMES = """
            {"effect.minecraft.speed": "Speed", "effect.minecraft.slowness": "Slowness",
             "effect.minecraft.strength": "Strength", "effect.minecraft.regeneration": "Regeneration",
             "entity.minecraft.zombie": "Zombie", "entity.minecraft.skeleton": "Skeleton",
             "entity.minecraft.creeper": "Creeper"}""";
    /** Mixins are not woven here: their handlers are called where the woven targets would call them. */
    private static final ClientLevelMixin CLIENT_LEVEL_MIXIN = new ClientLevelMixin() {};
    /**
     * Set by scene and read by mob and by the tests; it is null until scene has run.
     */
    public static ServerLevel server;
    /**
     * Its connection is the one the client Minecraft sends through, so client requests arrive as
     * this player's.
     */
    public static ServerPlayer serverPlayer;

    private ForgeStart() {
    }

    /** Forge's start-up: translations, vanilla effects, the mod, then its @Mod.EventBusSubscriber classes. */
    public static void boot() throws Exception {
        try (var lang = ForgeStart.class.getResourceAsStream("/assets/zve/lang/en_us.json")) {
            Language.m_128107_().load(new InputStreamReader(lang, StandardCharsets.UTF_8));
        }
        Language.m_128107_().load(new StringReader(VANILLA_NAMES));
        // Parallel to names: entry i of each belongs together, so luck gets 0x339900; the two
        // arrays must stay the same length, since the loop runs over names.length.
        int[] colors = {0x7CAFC6, 0x5A6C81, 0x932423, 0xCD5CAB, 0x339900};
        String[] names = {"speed", "slowness", "strength", "regeneration", "luck"};
        for (int i = 0; i < names.length; i++) {
            // The effects must be registered before effect() looks them up by minecraft:name,
            // which main and the tests do later.
            ForgeRegistries.MOB_EFFECTS.register(ResourceLocation.fromNamespaceAndPath("minecraft", names[i]), new MobEffect(colors[i]));
        }
        // Building the mod is what registers its client config, its network channel and its config
        // screen factory; the test checks all three after boot.
        new zve();
        // ModEffectRenderer's static handlers join the bus only if the class carries the
        // annotation, as they would under Forge's scan; without it, nothing of that class hears
        // the render events posted in frame.
        if (ModEffectRenderer.class.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
            MinecraftForge.EVENT_BUS.register(ModEffectRenderer.class);
        }
    }

    /** Binds the registered client config to config/zve-client.toml under the game folder. */
    public static Path bindConfig(Path gameDir) throws Exception {
        // main deletes "config/zve-client.toml" by a fixed name, so the two paths agree only while
        // MODID is "zve".
        Path file = gameDir.resolve("config/" + zve.MODID + "-client.toml");
        // Does nothing if the folder already exists, so several runs can use one game folder.
        Files.createDirectories(file.getParent());
        // sync() makes each save block until the file is written, which lets the test read the
        // file straight after saveConfig. This assumes zve registered a CLIENT config; otherwise
        // get returns null and this line throws.
        ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT).setConfig(FileConfig.builder(file, TomlFormat.instance()).sync().build());
        return file;
    }

    /** The integrated server and the client joined by one connection, the player at the origin. */
    public static void scene() {
        server = new ServerLevel();
        // Id 1 here and on the LocalPlayer below, so the server and client copies stand for the
        // same entity; the test clears cached effects for ids 1 to 9.
        serverPlayer = new ServerPlayer(server, 1, new TextComponent("Dev"), new Vec3(0, 0, 0));
        server.addFreshEntity(serverPlayer);
        Minecraft mc = new Minecraft();
        // The client sends through the server player's own connection, so requests arrive as that
        // player's and the replies come back to this client.
        mc.connection = serverPlayer.f_8906_.f_9742_;
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, 1, new TextComponent("Dev"), new Vec3(0, 0, 0));
        // Cleared so that building the scene shows nothing under the first heading.
        RenderSystem.LOG.clear();
    }

    /** A mob on the server carrying the effects; returns its client copy, which knows none of them. */
    public static LivingEntity mob(int id, Component name, double x, MobEffectInstance... effects) {
        // The client copy gets the same id, name and x but no effects, so the client can only
        // learn them through the sync packets.
        LivingEntity onServer = new LivingEntity(server, id, name, new Vec3(x, 0, 0));
        for (MobEffectInstance effect : effects) onServer.addEffect(effect);
        server.addFreshEntity(onServer);
        // Made in the client level but not added to it; the caller adds it with addToClient, so
        // the mixin handler runs.
        return new LivingEntity(Minecraft.m_91087_().f_91073_, id, name, new Vec3(x, 0, 0));
    }

    /**
     * Duration is in ticks and the amplifier is the level minus one, so effect("speed", 1250, 1)
     * is Speed II for 62.5 seconds, which is drawn as "1:02" and level "2".
     */
    public static MobEffectInstance effect(String name, int duration, int amplifier) {
        return new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("minecraft", name)), duration, amplifier);
    }

    /** ClientLevel.addEntity, woven: ClientLevelMixin.onEntityAdded runs at its tail. */
    public static void addToClient(Entity entity) throws Exception {
        // The entity is added first and the handler runs after it, as at the method's tail, so the
        // handler finds the entity already in the level.
        Minecraft.m_91087_().f_91073_.addEntity(entity.m_142049_(), entity);
        handler(ClientLevelMixin.class, "onEntityAdded", int.class, Entity.class, CallbackInfo.class)
                .invoke(CLIENT_LEVEL_MIXIN, entity.m_142049_(), entity, new CallbackInfo());
    }

    /** ClientLevel.removeEntity, woven: ClientLevelMixin.onEntityRemoved runs at its head. */
    public static void removeFromClient(Entity entity) throws Exception {
        // The handler runs before removeEntity, as at the method's head, so the entity is still in
        // the level while zve drops its cached effects.
        handler(ClientLevelMixin.class, "onEntityRemoved", int.class, Entity.RemovalReason.class, CallbackInfo.class)
                .invoke(CLIENT_LEVEL_MIXIN, entity.m_142049_(), Entity.RemovalReason.KILLED, new CallbackInfo());
        Minecraft.m_91087_().f_91073_.removeEntity(entity.m_142049_(), Entity.RemovalReason.KILLED);
    }

    /** One frame: the world after particles, the HUD, and Gui.renderEffects with GUIMixin at its head. */
    public static CallbackInfo frame() throws Exception {
        // Effects over the mobs are drawn from this stage; the test's overhead() posts the same
        // event to see only those quads.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 0));
        PoseStack hud = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(hud, RenderGameOverlayEvent.ElementType.ALL));
        CallbackInfo ci = new CallbackInfo();
        // The HUD and renderEffects share one PoseStack, so both draw with the same pose.
        handler(GUIMixin.class, "renderEffects", PoseStack.class, CallbackInfo.class).invoke(new GUIMixin(), hud, ci);
        // If the handler cancelled ci, vanilla renderEffects is skipped; the test expects a cancel
        // while zve's HUD list is on, and the "vanilla effects" line only when it is off.
        if (!ci.isCancelled()) new Gui().renderEffects(hud);
        return ci;
    }

    /** The mods list's Config button: the factory zve registered, applied to (minecraft, parent). */
    public static Screen openConfig(Screen parent) {
        // The cast assumes zve registered a ConfigGuiFactory in this slot.
        var factory = (ConfigGuiHandler.ConfigGuiFactory) ModLoadingContext.get().extensionPoints.get(ConfigGuiHandler.ConfigGuiFactory.class).get();
        Minecraft mc = Minecraft.m_91087_();
        // Setting the screen runs its init at 427x240, so the widgets exist before the render
        // below.
        mc.m_91152_(factory.screenFunction().apply(mc, parent));
        // One render, so the title and values show under the "config screen opened" heading.
        mc.screen.m_6305_(new PoseStack(), 0, 0, 0);
        return mc.screen;
    }

    /** The widget in a row of the config screen's list. */
    public static GuiEventListener row(Screen screen, int index) {
        // Child 0 of the screen is the options list, index picks one of its rows, and that row's
        // first child is the widget; the test reads rows 0 to 6, with 0 the HUD switch, 1 the
        // switch for own effects overhead and 5 the render range slider.
        return ((ContainerObjectSelectionList<?>) screen.m_6702_().get(0)).m_6702_().get(index).m_6702_().get(0);
    }

    public static Method handler(Class<?> mixin, String name, Class<?>... parameters) throws Exception {
        // getDeclaredMethod finds only methods declared on the mixin class itself, not inherited
        // ones; setAccessible lets private handlers be called.
        Method method = mixin.getDeclaredMethod(name, parameters);
        method.setAccessible(true);
        return method;
    }

    private static void print(String heading) {
        System.out.println("== " + heading);
        RenderSystem.LOG.forEach(line -> System.out.println("  " + line));
        RenderSystem.LOG.clear();
    }

    public static void main(String[] args) throws Exception {
        // With no argument, the game folder is "run", relative to the working directory.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        // Removing the saved file makes each run start from the config defaults, not from values
        // an earlier run saved.
        Files.deleteIfExists(gameDir.resolve("config/zve-client.toml"));
        boot();
        Path configFile = bindConfig(gameDir);
        scene();
        Minecraft mc = Minecraft.m_91087_();
        // Regeneration lasts Integer.MAX_VALUE ticks, which the HUD shows as "∞"; strength's 2400
        // ticks show as "2:00".
        for (MobEffectInstance effect : new MobEffectInstance[]{effect("strength", 2400, 0), effect("regeneration", Integer.MAX_VALUE, 1)}) {
            serverPlayer.addEffect(effect);
            mc.f_91074_.addEffect(effect);
        }
        // The player is added after its effects, so the request sent as it enters the level gets
        // both back.
        addToClient(mc.f_91074_);
        addToClient(mob(2, new TranslatableComponent("entity.minecraft.zombie"), 4,
                effect("speed", 1250, 1), effect("regeneration", Integer.MAX_VALUE, 0), effect("luck", 600, 0)));
        // An amplifier of -2 is read as unsigned 254, so slowness shows level 255.
        addToClient(mob(3, new TranslatableComponent("entity.minecraft.skeleton"), -6, effect("slowness", 300, -2)));
        addToClient(mob(4, new TranslatableComponent("entity.othermod.ghost"), 3, effect("speed", 900, 0)));
        // At x 40 the creeper is beyond the default render range of 16.
        addToClient(mob(5, new TranslatableComponent("entity.minecraft.creeper"), 40, effect("speed", 900, 0)));
        print("sync: requests as each entity enters the client level, replies from the server");

        frame();
        print("frame, first person: effects over the mobs in range (not the ghost, not the far creeper), the HUD list");

        Screen screen = openConfig(new Screen(new TextComponent("Mods")) {});
        print("config screen opened");
        ((Button) row(screen, 1)).m_5691_();
        AbstractSliderButton range = (AbstractSliderButton) row(screen, 5);
        // The click lands 4 + 69 pixels right of f_93620_, three quarters of a 92-pixel span; in
        // the test the same click stores 48.25 and the slider shows 48.
        range.m_5716_(range.f_93620_ + 4 + 92 * 0.75, 0);
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        print("own effects over your head: ON, render range moved to 3/4");
        ((Button) screen.m_6702_().get(1)).m_5691_();
        System.out.println("== Done: back on '" + mc.screen.f_96539_.getString() + "'; " + configFile + ":");
        System.out.println(Files.readString(configFile));

        // Own effects are drawn overhead only in third person, even with the switch on, as the
        // test checks.
        mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        frame();
        print("frame, third person, own effects on: the player's effects over its head too (range " + ZConfig.RENDER_RANGE.get() + ")");
    }
}
