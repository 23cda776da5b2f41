/*
 * Draws a camera-facing row of status-effect icons above a living entity, each icon with a level
 * number and a remaining time or count. renderHealthBar sets up a billboarded, distance-scaled
 * pose at the entity and takes effects either from the local player directly or from
 * ClientEffectCache for other entities. It then lays the icons out left to right from a centred
 * start. Icons go through renderIcon into the caller's buffer source, while text is batched into a
 * separate source that is flushed at the end of each call.
 */
package com.DravoDor.zve.HP;

import com.DravoDor.zve.config.ZConfig;
import com.DravoDor.zve.dataFix.ClientEffectCache;
import com.DravoDor.zve.dataFix.EffectSyncPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class HealthBarRenderer extends RenderStateShard {

    // 必须声明的构造函数
    public HealthBarRenderer(String name, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    /**
     * Must run inside a world render pass whose PoseStack is camera-relative. The pose is pushed
     * only after the early exits and popped once at the end, so the caller's stack depth is
     * unchanged.
     */
    public static void renderHealthBar(PoseStack poseStack, MultiBufferSource bufferSource,
                                       LivingEntity entity, float partialTicks) {
        /* 排除目标 */
        if(EntityChecker.isExcludedEntity(entity)){
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.m_92176_() == CameraType.FIRST_PERSON && entity == mc.f_91074_) {
            return; // 不渲染玩家自身
        }
        if (mc.f_91074_ != null && mc.f_91073_ == null) {
            return; // 主界面也不渲染
        }

        /* 坐标计算 */
        float height = entity.m_20206_() + 0.5f;
        Vec3 entityPos = entity.m_20318_(partialTicks);
        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
        Vec3 pos = entityPos.m_82546_(cameraPos);

        /* 变换设置 */
        poseStack.m_85836_();
        poseStack.m_85837_(pos.f_82479_, pos.f_82480_ + height, pos.f_82481_);
        poseStack.m_85845_(mc.f_91063_.m_109153_().m_90591_());

        /* 缩放设置 */
        float scale = 0.025f;
        // 根据距离计算缩放系数（距离越远缩放越小）
        float distance = entity.m_20270_(mc.f_91074_); // 实体到玩家的距离
        // Example: at distance 5 the factor is 0.5, the lerp gives 0.75 and scale becomes 0.01875;
        // from distance 10 onward scale stays at 0.0125.
        float distanceFactor =  Mth.m_14036_(distance / 10.0f, 0.0f, 1.0f); // 映射到[0,1]范围
        scale *= Mth.m_14179_(distanceFactor, 1.0f, 0.5f); // 远距离时缩小到50%
        poseStack.m_85841_(-scale, -scale, scale);


        /* 绘制文本 */
        // 位置/颜色/...
        int barWidth = 50;
        int border = 1;
        String effectName;
        String[] effectParts;
        Font font = mc.f_91062_;
        float effectX; // 文本X坐标
        float effectY = -border - font.f_92710_ - 2; // 文本Y坐标
        effectX = -barWidth / 2f - border; // 文本X坐标
        Collection<MobEffectInstance> effects;

        //通过自己服务端 也可以通过cache直接扣取状态
        if (entity == Minecraft.m_91087_().f_91074_) {
            effects = entity.m_21220_();
        } else {
            Map<ResourceLocation, EffectSyncPacket.EffectSyncData> effectDataMap = ClientEffectCache.getEffects(entity.m_142049_());
            effects = new ArrayList<>();
            for (Map.Entry<ResourceLocation, EffectSyncPacket.EffectSyncData> entry : effectDataMap.entrySet()) {
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(entry.getKey());
                if (effect != null) {
                    EffectSyncPacket.EffectSyncData data = entry.getValue();
                    effects.add(new MobEffectInstance(
                            effect,
                            data.duration(),
                            data.amplifier()
                    ));
                }
            }
        }

        // i starts at 1 and counts the effects the drawing loop skips, namely those whose m_19481_
        // string equals the text of m_19482_. So effects.size() - i is one less than the number of
        // icons drawn.
        int i = 1;
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_().m_19481_().equals(effect.m_19544_().m_19482_().getString())) {
                i++;
            }
        }

        //判定
        if (ZConfig.UP_SWITCH.get() || entity != Minecraft.m_91087_().f_91074_) {

            /* 实际位置修正 */
            float baseX = (effectX / 2f) - ((effects.size() - i) * 25) + 3.0F;

            /* BufferSource */
            MultiBufferSource.BufferSource textBufferSource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
            /* 文本 */
            int color;
            ResourceLocation icon;
            /* 效果ICON */
            for (MobEffectInstance effect : effects) {
                if (effect.m_19544_().m_19481_().equals(effect.m_19544_().m_19482_().getString())) {
                    continue;
                } else {
                    effectName = effect.m_19544_().m_19481_();
                    // The name needs at least three dot-separated parts: the second is the texture
                    // namespace and the third the file name, so effect.minecraft.speed gives
                    // minecraft:textures/mob_effect/speed.png.
                    effectParts = effectName.split("\\.");
                    color          =          ZConfig.NUMBER_COLOR.get() ? effect.m_19544_().m_19484_(): 0xFFFFFF;
                    icon = ResourceLocation.fromNamespaceAndPath(effectParts[1], "textures/mob_effect/"+effectParts[2]+".png");
                    // For efza effects the number is m_19557_ over 200, rounded up and clamped to
                    // 1..99, so 1800 gives 9.
                    String count        =  Integer.toString((int) Mth.m_14008_(Math.ceil(effect.m_19557_() / 200f), 1, 99));
                    int time            = (int) Math.floor(effect.m_19557_() / 20f);
                    // Other effects show minutes:seconds of m_19557_ / 20, so 1800 gives 90
                    // seconds, shown as 1:30; more than 60000 seconds becomes the infinity marker.
                    String timeMS       = time > 60000 ? "∞" : (time / 60) + ":" + String.format("%02d", time % 60);
                    boolean isEfza = effectParts[1].equals("efza");
                    count = isEfza ? count : timeMS;
                    int rawAmplifier  = effect.m_19564_();
                    // Negative amplifiers are read as unsigned bytes, so -1 becomes 255. Efza
                    // amplifiers are capped at 98 so the shown level, amplifier + 1, keeps two
                    // digits.
                    int amplifierFix = rawAmplifier >= 0 ? rawAmplifier : 256 - Math.abs(rawAmplifier);
                    int amplifier   = isEfza ? Math.min(amplifierFix, 98) : amplifierFix;
                    float iconSize     = 16; // 图标尺寸（像素）
                    // Shifts the level text 6 units left per digit beyond the first, so level 10
                    // moves by 6 and longer numbers grow leftward.
                    float levelShift = (Integer.toString(amplifier + 1).length() - 1) * 6;
                    float baseY = (float) (effectY - iconSize - 2 - ZConfig.OVERHEAD_POSITION.get());
                    // offset is the advance to the next icon: 25, plus 3 per character of the
                    // count text, plus 3, so 1:30 gives 40.
                    float iconScale = 0.8f;float textScale = 0.7f;int offset = (count.length() + 1) * 3 + 25;
                    // Extra 3 units per additional amplifier digit, accumulated into baseX for
                    // this and later icons.
                    baseX += (Integer.toString(amplifier).length() - 1) * 3;
                    // 渲染图标
                    poseStack.m_85836_();
                    poseStack.m_85841_(iconScale, iconScale, iconScale);
                    // Dividing by iconScale cancels the 0.8 scale, so the icon lands at baseX + 4
                    // and baseY in the unscaled frame.
                    renderIcon(poseStack, bufferSource, baseX / iconScale + 5.0f, baseY / iconScale, iconSize, iconSize, icon);
                    poseStack.m_85849_();
                    /* 绘制文本 */

                    poseStack.m_85836_();
                    poseStack.m_85841_(textScale, textScale, textScale);
                    float scaledTextX = baseX / textScale + 5.0f;
                    float scaledTextY = baseY / textScale;
                    // These state changes apply only to the two text draws and are undone in
                    // reverse order afterwards, including resetting the (-6, -60) pair to zero.
                    RenderSystem.m_69486_();
                    RenderSystem.m_69863_(-6.0F, -60.0F);
                    RenderSystem.m_69465_();
                    RenderSystem.m_69458_(false);
                    Matrix4f scaledMatrix = poseStack.m_85850_().m_85861_();
                    // 渲染（全亮度）
                    font.m_92811_("§l" + (amplifier + 1), scaledTextX - levelShift - 4, scaledTextY + 15, color, false, scaledMatrix, textBufferSource, false, 0, 15728880);
                    String displayText;
                    if (!count.equals("∞")) {
                        displayText = "§l" + count;
                    } else {
                        displayText = "§l" + Language.m_128107_().m_6834_("gui.infinity.font");
                    }
                    font.m_92811_(displayText, scaledTextX + 17, scaledTextY + 15, color, false, scaledMatrix, textBufferSource, false, 0, 15728880);
                    RenderSystem.m_69482_();
                    RenderSystem.m_69458_(true);
                    RenderSystem.m_69469_();
                    RenderSystem.m_69863_(0.0F, 0.0F);
                    poseStack.m_85849_();
                    /* 进位 */
                    baseX = baseX + offset;
                }
            }
            // 结束批次
            textBufferSource.m_109911_();
        }
        poseStack.m_85849_();
    }

    /**
     * Queues one quad spanning the whole texture at full brightness and z -0.01 into bufferSource
     * in the current pose. Nothing is drawn until the caller flushes that source.
     */
    private static void renderIcon(PoseStack poseStack, MultiBufferSource bufferSource,
                                   float x, float y, float width, float height, ResourceLocation texture) {
        Minecraft mc = Minecraft.m_91087_();
        TextureManager textureManager = mc.m_91097_();

        // 绑定纹理
        textureManager.m_174784_(texture);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);

        Matrix4f matrix = poseStack.m_85850_().m_85861_(); // 直接从PoseStack获取
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110497_(texture));

        float zOffset = -0.01f;

        // 顶点定义
        consumer.m_85982_(matrix, x, y, zOffset)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0, 0)
                .m_85969_(15728880) // 全亮度
                .m_5752_();

        consumer.m_85982_(matrix, x, y + height, zOffset)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0, 1)
                .m_85969_(15728880)
                .m_5752_();

        consumer.m_85982_(matrix, x + width, y + height, zOffset)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1, 1)
                .m_85969_(15728880)
                .m_5752_();

        consumer.m_85982_(matrix, x + width, y, zOffset)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1, 0)
                .m_85969_(15728880)
                .m_5752_();

        // 重置颜色
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
