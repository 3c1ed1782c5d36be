// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: a record codec from named fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only the three-field group exists in this stub, unlike DataFixerUpper's Instance, which
         * groups one to sixteen fields.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            List<RecordCodecBuilder<O, ?>> fields = List.of(f1, f2, f3);
            return new Codec<>() {
                @Override
                public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O input) {
                    Map<String, T> map = new LinkedHashMap<>();
                    for (RecordCodecBuilder<O, ?> field : fields) {
                        String error = field.encodeInto(ops, input, map);
                        if (error != null) {
                            return DataResult.error(error);
                        }
                    }
                    return DataResult.success(ops.createMap(map));
                }

                @Override
                public <T> DataResult<Pair<O, T>> decode(DynamicOps<T> ops, T input) {
                    // This stub stops at the first failing field and reports only that error,
                    // unlike DataFixerUpper, which decodes every field and joins their errors.
                    return ops.getMap(input).flatMap(map -> f1.field.decode(ops, map).flatMap(a ->
                            f2.field.decode(ops, map).flatMap(b ->
                                    f3.field.decode(ops, map).map(c -> Pair.of(constructor.apply(a, b, c), input)))));
                }
            };
        }
    }

    private <T> String encodeInto(DynamicOps<T> ops, O input, Map<String, T> map) {
        return field.encode(ops, getter.apply(input), map).error().orElse(null);
    }
}
