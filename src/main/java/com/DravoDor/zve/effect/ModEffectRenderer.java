/*
 * Draws a column of status-effect rows on the HUD once the overlay pass has finished. It reads the
 * effects for the local player's entity id from ClientEffectCache, as sent by the server, rather
 * than from the player's own effect list. Each row shows the level number, a slot highlight, the
 * effect icon, and either a remaining time or a count. Config switches decide whether anything is
 * drawn. renderIcon binds and draws one texture per row.
 */
package com.DravoDor.zve.effect;

import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.dataFix.ClientEffectCache;
import com.DravoDor.zve.dataFix.EffectSyncPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "zve")
public class ModEffectRenderer {
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGameOverlayEvent.Post event) {
        if (!ZConfig.GUI_SWITCH.get()) return;

        // With LEFT_UI_DATA on, rows are drawn only while the camera is in first person.
        if (ZConfig.LEFT_UI_DATA.get() && Minecraft.m_91087_().f_91066_.m_92176_() != CameraType.FIRST_PERSON)
            return;
        // Only the ALL element type is handled, so the list is drawn once per overlay pass and not
        // once per element.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer localPlayer = mc.f_91074_;
        if (localPlayer == null) return;
        if (!localPlayer.f_19853_.m_5776_()) return;

        // The first row starts 15 pixels down, and each later row sits 24 pixels below the one
        // before.
        int y = 15;

        PoseStack poseStack = event.getMatrixStack();

        Map<ResourceLocation, EffectSyncPacket.EffectSyncData> effectDataMap = ClientEffectCache
                .getEffects(localPlayer.m_142049_());

        // Cached ids that are not in the effect registry are dropped here, so an unknown id never
        // reaches the drawing loop.
        Collection<MobEffectInstance> effects = new ArrayList<>();
        for (Map.Entry<ResourceLocation, EffectSyncPacket.EffectSyncData> entry : effectDataMap.entrySet()) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(entry.getKey());
            if (effect != null) {
                EffectSyncPacket.EffectSyncData data = entry.getValue();
                effects.add(new MobEffectInstance(effect, data.duration(), data.amplifier()));
            }
        }

        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

        for (MobEffectInstance effect : effects) {
            String effectName = effect.m_19544_().m_19481_();
            // The name must split into at least three dot-separated parts: the second becomes the
            // texture namespace and the third the file name, so "a.b.c" loads
            // b:textures/mob_effect/c.png.
            String[] effectParts = effectName.split("\\.");

            // An effect is skipped when its name string equals the text of its display component.
            if (effectName.equals(effect.m_19544_().m_19482_().getString())) continue;

            int color = ZConfig.NUMBER_COLOR.get() ? effect.m_19544_().m_19484_() : 0xFFFFFF;

            ResourceLocation icon = ResourceLocation.fromNamespaceAndPath(effectParts[1],
                    "textures/mob_effect/" + effectParts[2] + ".png");

            // Each 200 ticks counts as one, rounded up and held between 1 and 99, so 450 ticks
            // gives 3.
            String count = Integer.toString((int) Mth.m_14008_(Math.ceil(effect.m_19557_() / 200F), 1D, 99D));
            int time = (int) Math.floor(effect.m_19557_() / 20F);
            // Ticks become whole seconds shown as m:ss, so 1530 ticks is 76 s, shown as "1:16".
            // Anything over 60000 seconds shows "∞".
            String timeMS = (time > 60000) ? "∞" : (time / 60 + ":" + String.format("%02d", time % 60));
            boolean isEfza = effectParts[1].equals("efza");
            // Effects in the efza namespace show the count, and all others show the time.
            // defensive_posture always shows the time.
            count = isEfza ? count : timeMS;
            if (effectParts[2].equals("defensive_posture")) count = timeMS;
            // Negative amplifiers come from byte overflow; map them back into 0..255
            int rawAmplifier = effect.m_19564_();
            // For example, -1 becomes 255 and -128 becomes 128.
            int amplifierFix = rawAmplifier >= 0 ? rawAmplifier : 256 - Math.abs(rawAmplifier);
            // Capping efza at 98 keeps the displayed level at 99 or below.
            int amplifier = isEfza ? Math.min(amplifierFix, 98) : amplifierFix;
            // Each digit of the displayed level past the first adds 5 pixels, so level 10 gives 5.
            // The level is drawn at x + 5 - padding, which always equals 7, so the highlight and
            // icon shift right instead.
            int padding = (Integer.toString(amplifier + 1).length() - 1) * 5;

            int x = 2 + padding;
            mc.f_91062_.m_92883_(poseStack,
                    "§l" + (amplifier + 1), x + 5 - padding, y + 15, color);
            EffectRenderingInventoryScreen.renderSlotHighlight(poseStack, x, y, 18, 18);
            renderIcon(poseStack, x + 13, y + 3, icon);

            // The "∞" case draws translated text through the scaling helper at scale 1.
            if (!count.equals("∞")) {
                mc.f_91062_.m_92883_(poseStack, "§l" + count, x + 29, y + 15, color);
            } else {
                FontScale.renderScaledText(mc.f_91062_, poseStack,
                        "§l" + Language.m_128107_().m_6834_("gui.infinity.font"),
                        x + 29, y + 15, color, 1);
            }
            y += 24;
        }

        // Puts back the colour and the state changes made before the loop.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69461_();
        RenderSystem.m_69482_();
        RenderSystem.m_69458_(true);
    }

    /**
     * Binds the texture to slot 0 and draws the whole image as a 16x16 quad at (x, y), setting the
     * render state before the draw and again after it.
     */
    private static void renderIcon(PoseStack poseStack, int x, int y, ResourceLocation texture) {
        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();

        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

        RenderSystem.m_157456_(0, texture);

        GuiComponent.m_93133_(poseStack, x, y,
                0.0F, 0.0F,
                16, 16,
                16, 16);

        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

        RenderSystem.m_69482_();
        RenderSystem.m_69458_(true);
    }

}
