// Stand-in for Minecraft's Biomes: the keys tnaf and the host use.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class Biomes {
    /**
     * Not in Minecraft; key() fills it in declaration order.
     */
    public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();
    public static final ResourceKey<Biome> PLAINS = key("plains"), DESERT = key("desert"), NETHER_WASTES = key("nether_wastes"), CRIMSON_FOREST = key("crimson_forest"), THE_END = key("the_end");
    private static ResourceKey<Biome> key(String id) { ResourceKey<Biome> k = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id)); ALL.add(k); return k; }
}
