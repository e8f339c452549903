// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder: a record's fields as one MapCodec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    /**
     * Only mapCodec builds a record codec in this stub; DataFixerUpper also has create, which
     * returns a Codec directly.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /**
     * Offers groups of two and of nine fields only, while DataFixerUpper's Instance groups one to
     * sixteen.
     */
    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9> P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> group(
                RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
                RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6,
                RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9) {
            return new P9<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return build(List.of(f1, f2), v -> function.apply((F1) v[0], (F2) v[1]));
        }
    }

    public record P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function9<F1, F2, F3, F4, F5, F6, F7, F8, F9, O> function) {
            return build(fields, v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8]));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> result = fields.get(i).codec.decode(ops, input);
                    if (result.isError()) return (DataResult<O>) result;
                    values[i] = result.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }

            public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> output) {
                for (RecordCodecBuilder field : fields) {
                    DataResult<Map<String, T>> result = field.codec.encode(field.getter.apply(input), ops, output);
                    if (result.isError()) return result;
                }
                return DataResult.success(output);
            }
        };
    }
}
