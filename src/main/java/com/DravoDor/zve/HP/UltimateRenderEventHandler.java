/*
 * At the AFTER_PARTICLES render stage, draws effect icons via HealthBarRenderer over each nearby
 * living entity that passes the two state checks. A model-view matrix is pushed and set to
 * identity and render state is adjusted first. Then the loop runs, the shared buffer source is
 * flushed, and state and matrix are restored in reverse.
 */
package com.DravoDor.zve.HP;

import com.DravoDor.zve.config.ZConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class UltimateRenderEventHandler {
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if(event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES)return;

        Minecraft mc = Minecraft.m_91087_();
        if(mc.f_91073_ == null || mc.f_91074_ == null) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        // 设置自定义渲染状态
        RenderSystem.m_157191_().m_85836_();
        RenderSystem.m_157191_().m_166856_();
        RenderSystem.m_157182_();

        RenderSystem.m_69465_();
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();

        for(Entity entity : mc.f_91073_.m_104735_()) {
            if(entity instanceof LivingEntity livingEntity && !livingEntity.m_20145_() && !livingEntity.m_21224_() ) {
                double distanceSq = livingEntity.m_20280_(mc.f_91074_);
                // Squared distance is compared with RENDER_RANGE times 16, so a range of 16 allows
                // 16 blocks and a range of 4 allows 8.
                if (distanceSq > ZConfig.RENDER_RANGE.get() * 16) continue; // 距离剔除

                HealthBarRenderer.renderHealthBar(poseStack, bufferSource, livingEntity, event.getPartialTick());
            }
        }

        // Flushing before the state is restored draws the icons that renderIcon queued into this
        // source.
        bufferSource.m_109911_();
        
        RenderSystem.m_69482_();
        RenderSystem.m_69461_();
        RenderSystem.m_157191_().m_85849_();
        RenderSystem.m_157182_();
    }
}
