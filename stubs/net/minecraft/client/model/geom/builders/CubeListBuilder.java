// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    /**
     * Ignores u and v, unlike Minecraft, which offsets the textures of the boxes added after it.
     */
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { cubes.add(new ModelPart.Cube(x, y, z, w, h, d)); return this; }
}
