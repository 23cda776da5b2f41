/*
 * Checks zve through ForgeStart's helpers, asserting on RenderSystem.LOG lines, on the client
 * effect cache and on ZConfig values. boot runs once for the class. Before each test a fresh
 * config file is bound in a temporary folder, cached effects for ids 1 to 9 are dropped and a new
 * scene is built, so the registries and the config spec carry over between tests while the world
 * and the client do not. drawn and overhead turn LOG lines into sorted texts or textures, so the
 * order in which things were drawn never matters.
 */
package com.DravoDor.zve;

import static com.mojang.blaze3d.systems.RenderSystem.LOG;
import static org.junit.jupiter.api.Assertions.*;
import static start.ForgeStart.*;

import com.DravoDor.zve.config.ModConfigScreen;
import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.dataFix.ClientEffectCache;
import com.DravoDor.zve.dataFix.EffectSyncPacket.EffectSyncData;
import com.DravoDor.zve.dataFix.ModNetwork;
import com.DravoDor.zve.dataFix.RequestEffectSyncPacket;
import com.DravoDor.zve.mixins.EFHealthBarMixin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job of ../shared/JOBS.md, through zve as the start (example/start/ForgeStart) joins it. */
class JobsTest {
    private static final TranslatableComponent ZOMBIE = new TranslatableComponent("entity.minecraft.zombie");
    private Path configFile;
    private Minecraft mc;

    @BeforeAll
    static void load() throws Exception {
        boot();
    }

    @BeforeEach
    void scene(@TempDir Path gameDir) throws Exception {
        configFile = bindConfig(gameDir);
        // ClientEffectCache is static and outlives scene, so without this, ids reused from test to
        // test would keep effects from earlier tests; ids of 10 and above are not cleared.
        for (int id = 1; id < 10; id++) ClientEffectCache.removeEntity(id);
        // Written in full because this method's own name hides ForgeStart.scene, which is imported
        // statically.
        start.ForgeStart.scene();
        mc = Minecraft.m_91087_();
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }

    /** What the log shows of one kind of draw: the text of "text" lines, the texture of "quad" lines. */
    private static List<String> drawn(String kind) {
        // A "text" line gives the part between its first two single quotes, and any other kind
        // gives its second space-separated word, so a line like "quad
        // minecraft:textures/mob_effect/speed.png (…)" gives the texture.
        return LOG.stream().filter(line -> line.startsWith(kind))
                .map(line -> kind.equals("text") ? line.split("'")[1] : line.split(" ")[1]).sorted().toList();
    }

    private static List<String> overhead() {
        // LOG is cleared and only the level stage event is posted, so the quads come only from the
        // overhead renderer.
        LOG.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 0));
        return drawn("quad");
    }

    @Test
    void loadRegistersTheConfigItsScreenBothPacketsAndTheRenderHandler() throws Exception {
        assertSame(ZConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertInstanceOf(ModConfigScreen.class, openConfig(null));
        // Added straight to the level, so no mixin handler runs and no request goes out until the
        // explicit one below.
        mc.f_91073_.addEntity(2, mob(2, ZOMBIE, 3, effect("speed", 100, 0)));
        LOG.clear();
        ModNetwork.sendToServer(new RequestEffectSyncPacket(2));
        // Exactly one request out and one reply back on the zve:main channel.
        assertEquals(List.of("packet zve:main RequestEffectSyncPacket to server", "packet zve:main EffectSyncPacket to client"), LOG);
        assertEquals(List.of("minecraft:textures/mob_effect/speed.png"), overhead());
    }

    @Test
    void saveConfigWritesTheBoundFile() throws Exception {
        // Binding writes the default range of 16.0 to the file.
        assertTrue(Files.readString(configFile).contains("renderRange = 16.0"));
        ZConfig.RENDER_RANGE.set(32.0);
        ZConfig.saveConfig();
        assertTrue(Files.readString(configFile).contains("renderRange = 32.0"));
    }

    @Test
    void configScreenShowsTheValuesDoneStoresThemEscDoesNot() throws Exception {
        Screen parent = new Screen(new TextComponent("Mods")) {};
        Screen screen = openConfig(parent);
        assertTrue(drawn("text").contains("Effect Display Settings"));
        assertEquals(List.of("ON", "OFF", "ON", "OFF", "-10", "16", "1"), IntStream.range(0, 7)
                .mapToObj(row -> ((AbstractWidget) row(screen, row)).m_6035_().getString()).toList());
        Button hudSwitch = (Button) row(screen, 0);
        hudSwitch.m_5691_();
        assertEquals("OFF", hudSwitch.m_6035_().getString());
        AbstractSliderButton range = (AbstractSliderButton) row(screen, 5);
        // The same click as in main: it stores 48.25 and the label shows 48.
        range.m_5716_(range.f_93620_ + 4 + 92 * 0.75, 0);
        assertEquals("48", range.m_6035_().getString());
        ((Button) screen.m_6702_().get(1)).m_5691_();
        assertSame(parent, mc.screen);
        assertFalse(ZConfig.GUI_SWITCH.get());
        assertEquals(48.25, ZConfig.RENDER_RANGE.get());
        assertTrue(Files.readString(configFile).contains("renderRange = 48.25"));

        Screen again = openConfig(parent);
        ((Button) row(again, 0)).m_5691_();
        // Leaving this way does not store the toggle just made, so GUI_SWITCH stays false.
        again.m_7379_();
        assertSame(parent, mc.screen);
        assertFalse(ZConfig.GUI_SWITCH.get());
    }

    @Test
    void enteringTheClientLevelFetchesALivingEntitysEffectsAndLeavingDropsThem() throws Exception {
        LivingEntity zombie = mob(2, ZOMBIE, 3, effect("speed", 100, 0), effect("slowness", 200, 1));
        ((LivingEntity) server.m_6815_(2)).addEffect(new MobEffectInstance(new MobEffect(0), 100, 0));
        addToClient(zombie);
        // EffectSyncData holds the id, the amplifier and the duration, in that order: speed has
        // amplifier 0 and 100 ticks.
        assertEquals(Map.of(id("speed"), new EffectSyncData(id("speed"), 0, 100), id("slowness"), new EffectSyncData(id("slowness"), 1, 200)),
                ClientEffectCache.getEffects(2));

        server.addFreshEntity(new Entity(server, 3, new TextComponent("Boat"), new Vec3(1, 0, 0)));
        LOG.clear();
        // A plain Entity is not living, so entering the level sends no request.
        addToClient(new Entity(mc.f_91073_, 3, new TextComponent("Boat"), new Vec3(1, 0, 0)));
        assertEquals(List.of(), LOG);
        // The server answers only for a LivingEntity, so the request for the boat gets no reply
        // and nothing is cached.
        ModNetwork.sendToServer(new RequestEffectSyncPacket(3));
        assertEquals(List.of("packet zve:main RequestEffectSyncPacket to server"), LOG);
        assertTrue(ClientEffectCache.getEffects(3).isEmpty());

        removeFromClient(zombie);
        assertTrue(ClientEffectCache.getEffects(2).isEmpty());
    }

    @Test
    void effectsAreDrawnOverEntitiesInRangeWithLevelAndTime() throws Exception {
        // Only the zombie at x 3 gets quads, and only for speed and slowness; the ghost, the
        // zombie at x 17 (beyond the range of 16) and luck get none.
        addToClient(mob(2, ZOMBIE, 3, effect("speed", 1250, 1), effect("slowness", 300, 0), effect("luck", 600, 0)));
        addToClient(mob(3, new TranslatableComponent("entity.othermod.ghost"), 2, effect("speed", 100, 0)));
        addToClient(mob(4, ZOMBIE, 17, effect("strength", 100, 0)));
        assertEquals(List.of("minecraft:textures/mob_effect/slowness.png", "minecraft:textures/mob_effect/speed.png"), overhead());
        // Speed's 1250 ticks are 62.5 seconds, shown as "1:02", and amplifier 1 is level "2";
        // slowness's 300 ticks are "0:15" at level "1"; the list is sorted.
        assertEquals(List.of("§l0:15", "§l1", "§l1:02", "§l2"), drawn("text"));

        mc.f_91074_.addEffect(effect("strength", 100, 0));
        mc.f_91073_.addEntity(1, mc.f_91074_);
        List<String> own = List.of("minecraft:textures/mob_effect/slowness.png", "minecraft:textures/mob_effect/speed.png",
                "minecraft:textures/mob_effect/strength.png");
        ZConfig.UP_SWITCH.set(true);
        // The switch alone is not enough: in first person the player's own strength is still not
        // drawn.
        assertNotEquals(own, overhead());
        mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        assertEquals(own, overhead());
        ZConfig.UP_SWITCH.set(false);
        assertNotEquals(own, overhead());
    }

    @Test
    void hudListsTheLocalPlayersEffectsUnlessSwitchedOff() throws Exception {
        serverPlayer.addEffect(effect("strength", 2400, 0));
        serverPlayer.addEffect(effect("regeneration", Integer.MAX_VALUE, 1));
        addToClient(mc.f_91074_);
        LOG.clear();
        // zve draws the list and cancels vanilla's: one slot each for the two effects,
        // regeneration's endless duration shown as "∞".
        assertTrue(frame().isCancelled());
        assertEquals(2, drawn("slot").size());
        assertEquals(List.of("minecraft:textures/mob_effect/regeneration.png", "minecraft:textures/mob_effect/strength.png"), drawn("blit"));
        assertEquals(List.of("§l1", "§l2", "§l2:00", "§l∞"), drawn("text"));

        ZConfig.GUI_SWITCH.set(false);
        LOG.clear();
        assertFalse(frame().isCancelled());
        // With the switch off, nothing is cancelled and only the vanilla list runs.
        assertEquals(List.of("vanilla effects"), LOG);

        ZConfig.GUI_SWITCH.set(true);
        ZConfig.LEFT_UI_DATA.set(true);
        mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        LOG.clear();
        frame();
        // With LEFT_UI_DATA on and the camera in third person, nothing at all is drawn, neither
        // zve's list nor vanilla's.
        assertEquals(List.of(), LOG);
    }

    @Test
    void epicFightHealthBarTargetCheckAlwaysPasses() throws Exception {
        // The handler returns true even for null arguments.
        assertEquals(true, handler(EFHealthBarMixin.class, "modifyCondition", LivingEntity.class, Entity.class)
                .invoke(new EFHealthBarMixin(), null, null));
    }

    /** Both renderers: an efza effect shows its count (200 ticks each, rounded up) and a level of at most 99; a negative amplifier is read as unsigned. */
    @Test
    void efzaCountLevelCapAndUnsignedAmplifier() throws Exception {
        ResourceLocation bleed = ResourceLocation.fromNamespaceAndPath("efza", "bleed");
        ForgeRegistries.MOB_EFFECTS.register(bleed, new MobEffect(0xAA0000));
        Language.m_128107_().load(new StringReader("{\"effect.efza.bleed\": \"Bleed\"}"));
        var bleeding = new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(bleed), 450, 120);
        serverPlayer.addEffect(bleeding);
        serverPlayer.addEffect(effect("slowness", 300, -2));
        addToClient(mc.f_91074_);
        addToClient(mob(2, ZOMBIE, 3, bleeding, effect("slowness", 300, -2)));
        LOG.clear();
        frame();
        // Each value appears twice, once on the HUD and once over the zombie: bleed's 450 ticks
        // are 2.25 counts of 200, rounded up to 3; amplifier 120 gives level 121, capped at 99;
        // slowness at -2 is unsigned 254, so level 255, for 0:15.
        assertEquals(List.of("§l0:15", "§l0:15", "§l255", "§l255", "§l3", "§l3", "§l99", "§l99"), drawn("text"));
    }

    @Test
    void mixinConfigNamesEachMixinAsALoadableClass() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/zve.mixins.json"))).getAsJsonObject();
        List<String> mixins = new ArrayList<>();
        for (String side : List.of("mixins", "client")) {
            // Each name is joined to the config's package and must load as a class, or forName
            // throws.
            for (JsonElement name : config.getAsJsonArray(side)) mixins.add(Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getSimpleName());
        }
        // The "mixins" list comes first, then "client", in the order the file lists them.
        assertEquals(List.of("LivingEntityMixin", "ClientLevelMixin", "GUIMixin", "EFHealthBarMixin"), mixins);
    }
}
