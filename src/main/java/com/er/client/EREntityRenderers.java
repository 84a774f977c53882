package com.er.client;

import com.er.vfx.entity.SpikeEntity;
import com.er.vfx.registry.WAEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Renderers for the mod's entities.
 */
public final class EREntityRenderers
{
    private EREntityRenderers() {}

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        // Every spike entity on the client is drawn by SpikeRenderer.
        event.registerEntityRenderer(WAEntities.SPIKE.get(), SpikeRenderer::new);
    }

    /** Draws a spike as its block, stretched upward and pushed up out of the ground as it rises. */
    static final class SpikeRenderer extends EntityRenderer<SpikeEntity>
    {
        SpikeRenderer(EntityRendererProvider.Context context)
        {
            super(context);
        }

        /**
         * All transforms sit between the push and the pop, so none carry over to the next entity
         * drawn.
         */
        @Override
        public void m_7392_(SpikeEntity spike, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light)
        {
            // The block is looked up from the spawn-data id on every frame.
            var block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(spike.blockId())).m_49966_();
            float size = spike.size();
            pose.m_85836_();
            // Fully sunk, the whole spike is below the ground; fully risen, its base is at it.
            pose.m_85837_(0.0, (spike.height(partialTick) - 1.0F) * size * 1.6F, 0.0);
            // The rotations apply in order, so the lean is taken in the frame already turned by
            // yaw and skew, and the roll turns about the leaned upright.
            pose.m_252781_(Axis.f_252436_.m_252977_(-spike.m_146908_() + spike.skew()));
            pose.m_252781_(Axis.f_252403_.m_252977_(spike.lean()));
            pose.m_252781_(Axis.f_252436_.m_252977_(spike.roll()));
            // A spike of size 1 is half a block wide and 1.6 tall. At height 0.5 it is shifted
            // down 0.8, so its top stands 0.8 above the ground.
            pose.m_85841_(size * 0.5F, size * 1.6F, size * 0.5F);
            // Centres the unit block on the spike's foot.
            pose.m_85837_(-0.5, 0.0, -0.5);
            Minecraft.m_91087_().m_91289_().m_110912_(block, pose, buffers, light, OverlayTexture.f_118083_);
            pose.m_85849_();
        }

        /**
         * The spike draws through its block's model, not a texture of its own.
         */
        @Override
        public ResourceLocation m_5478_(SpikeEntity spike)
        {
            return TextureAtlas.f_118259_;
        }
    }
}
