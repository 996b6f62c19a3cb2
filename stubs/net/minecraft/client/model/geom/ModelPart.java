// Stand-in for Minecraft's ModelPart: a tree of cubes that draws nothing.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart {
    public record Cube(float x, float y, float z, float w, float h, float d) {}
    public final java.util.List<Cube> cubes; private final Map<String, ModelPart> children;
    public ModelPart(java.util.List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {}
}
