/*
 * Draws the thrown trident. The trident model is baked once per renderer, and each frame it is
 * turned to the entity's yaw and pitch and drawn with its single texture. The base renderer then
 * draws its shared extras, such as the name tag.
 */
package net.pelrivio.thingsnobodyaskedfor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.pelrivio.thingsnobodyaskedfor.client.model.CustomTridentModel;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.CustomThrownTrident;

/**
 * Draws the trident model turned to the entity's yaw and pitch, prongs first.
 */
public class CustomThrownTridentRenderer extends EntityRenderer<CustomThrownTrident> {
    public static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tnaf", "textures/entity/custom_trident.png");

    private final CustomTridentModel model;

    public CustomThrownTridentRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CustomTridentModel(context.bakeLayer(CustomTridentModel.LAYER_LOCATION));
    }

    @Override
    public void render(CustomThrownTrident entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Push and pop keep these rotations from leaking into super.render and into later
        // entities.
        poseStack.pushPose();
        // The model stands along Y. The yaw turn and the extra 90 degrees about Z tip it over, so
        // at pitch 0 the shaft lies level along the flight line.
        poseStack.mulPose(Axis.YP.rotationDegrees(entity.getYRot() - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(entity.getXRot() + 90.0F));
        // A colour of -1 sets every ARGB bit, which means opaque white with no tint.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(CustomThrownTrident entity) {
        return TEXTURE;
    }
}
