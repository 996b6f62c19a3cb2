// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    private final Function<ResourceLocation, RenderType> renderType;
    protected Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
    public RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }
    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color);
}
