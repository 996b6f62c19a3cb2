// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id); }
}
