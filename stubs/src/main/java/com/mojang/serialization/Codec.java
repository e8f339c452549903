// Stand-in for Mojang DataFixerUpper's Codec: encodes a value into any DynamicOps format and parses it back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    Codec<String> STRING = of(DynamicOps::createString, DynamicOps::getStringValue);
    Codec<Boolean> BOOL = of(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer input) {
            return DataResult.success(ops.createNumeric(input));
        }

        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };
    Codec<Dynamic<?>> PASSTHROUGH = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Dynamic<?> input) {
            return DataResult.success(input.convert(ops).getValue());
        }

        public <T> DataResult<Dynamic<?>> parse(DynamicOps<T> ops, T input) {
            return DataResult.success(new Dynamic<>(ops, input));
        }
    };

    interface Writer<A> {
        <T> T write(DynamicOps<T> ops, A value);
    }

    interface Reader<A> {
        <T> DataResult<A> read(DynamicOps<T> ops, T input);
    }

    static <A> Codec<A> of(Writer<A> writer, Reader<A> reader) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return DataResult.success(writer.write(ops, input));
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return reader.read(ops, input);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> out = new ArrayList<>();
                for (A a : input) {
                    DataResult<T> result = element.encodeStart(ops, a);
                    if (result.isError()) return result;
                    out.add(result.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }

            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(values -> {
                    List<A> out = new ArrayList<>();
                    for (int i = 0; i < values.size(); i++) {
                        int index = i;
                        DataResult<A> result = element.parse(ops, values.get(i)).mapError(e -> "[" + index + "]: " + e);
                        if (result.isError()) return result.map(a -> out);
                        out.add(result.getOrThrow());
                    }
                    return DataResult.success(out);
                });
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return from.apply(input).flatMap(a -> self.encodeStart(ops, a));
            }

            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(
                o -> o.<DataResult<A>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name)),
                a -> a == null ? DataResult.error(() -> "No value for " + name) : DataResult.success(Optional.of(a)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return self.parse(ops, value).map(Optional::of).mapError(e -> name + ": " + e);
            }

            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> output) {
                if (input.isEmpty()) return DataResult.success(output);
                return self.encodeStart(ops, input.get()).mapError(e -> name + ": " + e).map(t -> {
                    output.put(name, t);
                    return output;
                });
            }
        };
    }

    /**
     * On encode the default is written out like any other value, unlike DataFixerUpper, whose
     * optionalFieldOf with a default leaves the key out when the value equals the default, so JSON
     * written here holds every defaulted field.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }

    @SuppressWarnings("unchecked")
    default <E> MapCodec<E> dispatchMap(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T typeValue = input.get(typeKey);
                if (typeValue == null) return DataResult.error(() -> "No key " + typeKey);
                return self.parse(ops, typeValue).mapError(e -> typeKey + ": " + e)
                        .flatMap(a -> codec.apply(a).decode(ops, input));
            }

            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> output) {
                A a = type.apply(input);
                return self.encodeStart(ops, a).flatMap(t -> {
                    output.put(typeKey, t);
                    return ((MapCodec<E>) codec.apply(a)).encode(input, ops, output);
                });
            }
        };
    }
}
