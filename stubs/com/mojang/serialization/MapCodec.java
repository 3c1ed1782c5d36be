// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: one named field of a record.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A defaultValue;
    private final boolean optional;

    MapCodec(String name, Codec<A> codec, A defaultValue, boolean optional) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.optional = optional;
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
        T value = input.get(name);
        if (value == null) {
            return optional ? DataResult.success(defaultValue) : DataResult.error("No key " + name + " in " + input.keySet());
        }
        return codec.parse(ops, value);
    }

    /**
     * Writes even an optional field at its default, which the library omits.
     */
    public <T> DataResult<T> encode(DynamicOps<T> ops, A value, Map<String, T> output) {
        return codec.encodeStart(ops, value).map(t -> {
            output.put(name, t);
            return t;
        });
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
