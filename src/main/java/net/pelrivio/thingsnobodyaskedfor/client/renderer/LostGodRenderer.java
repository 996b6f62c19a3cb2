/*
 * Draws LostGodEntity with the vanilla humanoid model baked from the zombie model layer. The same
 * texture is used for every instance, and the shadow radius is 0.70.
 */
package net.pelrivio.thingsnobodyaskedfor.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.LostGodEntity;

public class LostGodRenderer extends MobRenderer<LostGodEntity, HumanoidModel<LostGodEntity>> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tnaf", "textures/entity/lost_god.png");

    public LostGodRenderer(EntityRendererProvider.Context context) {
        // The third argument is MobRenderer's shadow radius, 0.70 blocks.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.70F);
    }

    @Override
    public ResourceLocation getTextureLocation(LostGodEntity entity) {
        // The texture never depends on the entity's state.
        return TEXTURE;
    }
}
