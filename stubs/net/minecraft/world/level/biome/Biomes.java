// Stand-in for Minecraft's Biomes: the keys tnaf's colour table and the host use.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class Biomes {
    public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();
    public static final ResourceKey<Biome> PLAINS = key("plains"), DESERT = key("desert"), JUNGLE = key("jungle"), OCEAN = key("ocean"), DEEP_OCEAN = key("deep_ocean"),
            COLD_OCEAN = key("cold_ocean"), DEEP_COLD_OCEAN = key("deep_cold_ocean"), FROZEN_OCEAN = key("frozen_ocean"), DEEP_FROZEN_OCEAN = key("deep_frozen_ocean"),
            BADLANDS = key("badlands"), ERODED_BADLANDS = key("eroded_badlands"), WOODED_BADLANDS = key("wooded_badlands"), ICE_SPIKES = key("ice_spikes"),
            NETHER_WASTES = key("nether_wastes"), CRIMSON_FOREST = key("crimson_forest"), THE_END = key("the_end"), END_HIGHLANDS = key("end_highlands"),
            END_MIDLANDS = key("end_midlands"), END_BARRENS = key("end_barrens"), SMALL_END_ISLANDS = key("small_end_islands");
    private static ResourceKey<Biome> key(String id) { ResourceKey<Biome> k = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id)); ALL.add(k); return k; }
}
