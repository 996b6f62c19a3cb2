// Stand-in for Minecraft's RegistryAccess: built-in registries plus the level's data-driven ones.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.*;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> dynamic = new HashMap<>();
    public RegistryAccess() { Registry<Biome> biomes = dynamic(Registries.BIOME); Biomes.ALL.forEach(k -> biomes.add(k.location(), new Biome()));
        Registry<Enchantment> enchantments = dynamic(Registries.ENCHANTMENT);
        ResourceManager.listJson("enchantment").forEach((id, json) -> enchantments.add(id, Enchantment.fromJson(json.getAsJsonObject()))); }
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> r = dynamic.containsKey(key) ? dynamic.get(key) : BuiltInRegistries.REGISTRY.get(key.location());
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) r;
    }
    public <T> Registry<T> dynamic(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) dynamic.computeIfAbsent(key, k -> new Registry<>(key)); }
}
