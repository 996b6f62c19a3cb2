/*
 * Defines the custom trident's geometry as a layer and draws it. createLayer describes the mesh,
 * and the client bakes it into a ModelPart under LAYER_LOCATION. The constructor takes that baked
 * root, and renderToBuffer draws the whole part tree from it.
 */
package net.pelrivio.thingsnobodyaskedfor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * A shaft with a crossguard and three prongs, drawn along the model's Y axis.
 */
public class CustomTridentModel extends Model {
    /**
     * The renderer bakes this key, so createLayer must be registered for the same location.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("tnaf", "custom_trident"), "main");

    private final ModelPart root;

    public CustomTridentModel(ModelPart root) {
        // entitySolid draws without transparency, so any clear texels in the texture show as
        // opaque.
        super(RenderType::entitySolid);
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The shaft runs from y 2 to 26, one unit thick and centred on x and z. The guard fills y
        // 0 to 2 across x -2.5 to 2.5. The middle prong rises from y 0 to -6, and the side prongs
        // from y 0 to -4 at the guard's two outer ends.
        PartDefinition shaft = mesh.getRoot().addOrReplaceChild("shaft",
                CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, 2.0F, -0.5F, 1.0F, 24.0F, 1.0F), PartPose.ZERO);
        shaft.addOrReplaceChild("guard",
                CubeListBuilder.create().texOffs(4, 0).addBox(-2.5F, 0.0F, -0.5F, 5.0F, 2.0F, 1.0F), PartPose.ZERO);
        shaft.addOrReplaceChild("left_prong",
                CubeListBuilder.create().texOffs(4, 3).addBox(-2.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.ZERO);
        shaft.addOrReplaceChild("middle_prong",
                CubeListBuilder.create().texOffs(8, 3).addBox(-0.5F, -6.0F, -0.5F, 1.0F, 6.0F, 1.0F), PartPose.ZERO);
        shaft.addOrReplaceChild("right_prong",
                CubeListBuilder.create().texOffs(12, 3).addBox(1.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.ZERO);
        // This is a 32 by 32 texture. The shaft's strip at offset 0,0 needs 4 by 25 texels, and
        // the other offsets sit beside it.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
