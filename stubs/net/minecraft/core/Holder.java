// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
    }
}
