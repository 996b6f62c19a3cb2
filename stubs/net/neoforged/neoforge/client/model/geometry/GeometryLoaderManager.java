// Stand-in for NeoForge's GeometryLoaderManager.
package net.neoforged.neoforge.client.model.geometry;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GeometryLoaderManager {
    private static final Map<ResourceLocation, IGeometryLoader<?>> LOADERS = new HashMap<>();
    public static void register(ResourceLocation id, IGeometryLoader<?> loader) { LOADERS.put(id, loader); }
    public static IGeometryLoader<?> get(ResourceLocation id) { return LOADERS.get(id); }
}
