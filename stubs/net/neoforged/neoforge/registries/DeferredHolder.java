// Stand-in for NeoForge's DeferredHolder: bound when its registry event runs, failing before.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) { return new DeferredHolder<>(ResourceKey.create(registry, id)); }
    /**
     * Unlike NeoForge, which resolves the value by looking up its registry, this stub only holds
     * the value given to bind.
     */
    void bind(T value) { this.value = value; }
    public T get() { if (value == null) throw new NullPointerException("Trying to access unbound value: " + key); return value; }
    public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
