// Stand-in for DataFixerUpper's MapCodec, reading and writing fields of a gson object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject json);
    public abstract void encode(A value, JsonObject into);
    public JsonObject encode(A value) { JsonObject o = new JsonObject(); encode(value, o); return o; }
    public Codec<A> codec() { return Codec.of(j -> decode(j.getAsJsonObject()), this::encode); }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    public static <A> MapCodec<A> unit(A value) { return of(j -> value, (v, o) -> {}); }
    public static <A> MapCodec<A> of(Function<JsonObject, A> dec, java.util.function.BiConsumer<A, JsonObject> enc) {
        return new MapCodec<>() { public A decode(JsonObject j) { return dec.apply(j); } public void encode(A v, JsonObject o) { enc.accept(v, o); } };
    }
    /**
     * A missing required key throws rather than giving an error result, and a value equal to the
     * fallback is still written, which DataFixerUpper omits.
     */
    static <A> MapCodec<A> field(String name, Codec<A> codec, A fallback, boolean optional) {
        return of(j -> { JsonElement e = j.get(name); if (e == null && !optional) throw new IllegalArgumentException("No key " + name); return e == null ? fallback : codec.decode(e); },
                (v, o) -> { if (v != null) o.add(name, codec.encode(v)); });
    }
}
