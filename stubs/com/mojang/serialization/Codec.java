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
            // This stub pairs the string with the input itself, unlike DataFixerUpper's primitive
            // codecs, which pair it with ops.empty() as the unread rest.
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
                return eachEntry(input, k -> keyCodec.encodeStart(ops, k).flatMap(ops::getStringValue),
                        v -> valueCodec.encodeStart(ops, v)).map(ops::createMap);
            }

            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> eachEntry(entries, k -> keyCodec.parse(ops, ops.createString(k)),
                        v -> valueCodec.parse(ops, v)).map(map -> Pair.of(map, input)));
            }
        };
    }

    /** Converts every entry; the errors of those that fail are joined, with the rest as the partial result. */
    private static <A, B, C, D> DataResult<Map<C, D>> eachEntry(Map<A, B> input, Function<A, DataResult<C>> keys, Function<B, DataResult<D>> values) {
        Map<C, D> out = new LinkedHashMap<>();
        StringBuilder errors = new StringBuilder();
        input.forEach((k, v) -> {
            DataResult<C> key = keys.apply(k);
            DataResult<D> value = values.apply(v);
            key.error().or(value::error).ifPresentOrElse(e -> errors.append(e).append("; "),
                    () -> out.put(key.getOrThrow(false, e -> {}), value.getOrThrow(false, e -> {})));
        });
        return errors.length() == 0 ? DataResult.success(out) : DataResult.error(errors.toString(), out);
    }
}
