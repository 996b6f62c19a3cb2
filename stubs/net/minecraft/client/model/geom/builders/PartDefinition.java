// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes; private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<ModelPart.Cube> cubes) { this.cubes = cubes; }
    /**
     * The pose is dropped, unlike Minecraft, which keeps it for baking.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) { PartDefinition p = new PartDefinition(List.copyOf(cubes.cubes)); children.put(name, p); return p; }
    public ModelPart bake() { Map<String, ModelPart> m = new LinkedHashMap<>(); children.forEach((k, v) -> m.put(k, v.bake())); return new ModelPart(cubes, m); }
}
