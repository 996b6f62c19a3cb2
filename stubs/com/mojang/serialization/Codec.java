// Stand-in for DataFixerUpper's Codec, reading and writing gson trees.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * Reads gson directly and throws on bad input, whereas DataFixerUpper goes through DynamicOps
     * and returns an error DataResult.
     */
    A decode(JsonElement json);
    JsonElement encode(A value);
    Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Double> DOUBLE = of(JsonElement::getAsDouble, JsonPrimitive::new);
    Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    static <A> Codec<A> of(Function<JsonElement, A> dec, Function<A, JsonElement> enc) {
        return new Codec<>() { public A decode(JsonElement j) { return dec.apply(j); } public JsonElement encode(A v) { return enc.apply(v); } };
    }
    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return of(j -> to.apply(decode(j)), b -> encode(from.apply(b))); }
    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null, false); }
    default MapCodec<A> optionalFieldOf(String name, A fallback) { return MapCodec.field(name, this, fallback, true); }
}
