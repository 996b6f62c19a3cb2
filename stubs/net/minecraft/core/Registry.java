// Stand-in for Minecraft's Registry: ids, keys and holders of one kind of object, in registration order.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * There is no check for a frozen registry or a value added twice, unlike Minecraft, which
     * throws for both. A repeated value here makes getKey report its latest id.
     */
    public Holder.Reference<T> add(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        Holder.Reference<T> h = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, h); byValue.put(value, h); return h;
    }
    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) { ((Registry<Object>) registry).add(id, value); return value; }
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return registry.add(id, value); }
    public T get(ResourceLocation id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }
    public T get(ResourceKey<T> key) { return get(key.location()); }
    public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.key().location(); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing " + key)); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Stream<T> stream() { return byId.values().stream().map(Holder.Reference::value); }
    public Iterator<T> iterator() { return stream().iterator(); }
}
