// Stand-in for Minecraft's BeaconRenderer: asks for the beam's buffers and draws nothing.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class BeaconRenderer {
    public static void renderBeaconBeam(PoseStack poseStack, MultiBufferSource buffers, ResourceLocation texture, float partialTick, float textureScale, long gameTime,
            int yOffset, int height, int color, float beamRadius, float glowRadius) {
        buffers.getBuffer(RenderType.beaconBeam(texture, false));
        buffers.getBuffer(RenderType.beaconBeam(texture, true));
    }
}
