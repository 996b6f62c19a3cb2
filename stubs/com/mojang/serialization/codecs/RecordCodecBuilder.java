// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's fields joined into one MapCodec.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> codec; final Function<O, F> getter;
    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) { this.codec = codec; this.getter = getter; }
    public interface F4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
    /**
     * Only groups of one or four fields exist here, whereas DataFixerUpper's Instance groups up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(a); }
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new P4<>(a, b, c, d); }
    }
    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function<A, O> f) { return build(List.of(a), v -> f.apply((A) v[0])); }
    }
    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, F4<A, B, C, D, O> f) { return build(List.of(a, b, c, d), v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3])); }
    }
    @SuppressWarnings("unchecked")
    static <O> RecordCodecBuilder<O, O> build(List<? extends RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
        return new RecordCodecBuilder<>(MapCodec.of(j -> make.apply(fields.stream().map(f -> f.codec.decode(j)).toArray()),
                (o, out) -> fields.forEach(f -> ((MapCodec<Object>) f.codec).encode(f.getter.apply(o), out))), Function.identity());
    }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }
}
