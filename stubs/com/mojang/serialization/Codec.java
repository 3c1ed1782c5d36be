// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: encodes to and decodes from any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, input));
        }
    };

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to).map(s -> Pair.of(s, input));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue, true);
    }

    /** A map with keys that encode as strings; entries that fail are reported and the rest kept as a partial result. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<String, T> out = new LinkedHashMap<>();
                StringBuilder errors = new StringBuilder();
                input.forEach((k, v) -> {
                    DataResult<String> key = keyCodec.encodeStart(ops, k).flatMap(ops::getStringValue);
                    DataResult<T> value = valueCodec.encodeStart(ops, v);
                    key.error().or(value::error).ifPresentOrElse(errors::append,
                            () -> out.put(key.getOrThrow(false, e -> {}), value.getOrThrow(false, e -> {})));
                });
                T map = ops.createMap(out);
                return errors.length() == 0 ? DataResult.success(map) : DataResult.error(errors.toString(), map);
            }

            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    StringBuilder errors = new StringBuilder();
                    entries.forEach((k, v) -> {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(k));
                        DataResult<V> value = valueCodec.parse(ops, v);
                        key.error().or(value::error).ifPresentOrElse(e -> errors.append(e).append("; "),
                                () -> out.put(key.getOrThrow(false, e -> {}), value.getOrThrow(false, e -> {})));
                    });
                    Pair<Map<K, V>, T> result = Pair.of(out, input);
                    return errors.length() == 0 ? DataResult.success(result) : DataResult.error(errors.toString(), result);
                });
            }
        };
    }
}
