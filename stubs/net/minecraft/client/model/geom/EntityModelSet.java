// Stand-in for Minecraft's EntityModelSet: layer definitions by location; the vanilla layers are empty meshes.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    /**
     * Holds only the zombie layer, whereas the game bakes every vanilla layer.
     */
    private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new HashMap<>(Map.of(ModelLayers.ZOMBIE, LayerDefinition.create(new MeshDefinition(), 64, 64)));
    public static void register(ModelLayerLocation loc, LayerDefinition def) { ROOTS.put(loc, def); }
    public static boolean has(ModelLayerLocation loc) { return ROOTS.containsKey(loc); }
    public ModelPart bakeLayer(ModelLayerLocation loc) { LayerDefinition d = ROOTS.get(loc); if (d == null) throw new IllegalArgumentException("No model for layer " + loc); return d.bakeRoot(); }
}
