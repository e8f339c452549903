// Stand-in for Mojang DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public boolean isError() {
        return error != null;
    }

    public Optional<R> result() {
        return isError() ? Optional.empty() : Optional.ofNullable(value);
    }

    public Optional<String> error() {
        return isError() ? Optional.of(error.get()) : Optional.empty();
    }

    /**
     * An error in this stub never holds a value, so this passes on the message and returns empty,
     * whereas DataFixerUpper returns the partial result an error may carry.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(onError);
        return result();
    }

    public Optional<R> resultOrPartial() {
        return result();
    }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(error.get());
        return value;
    }

    @SuppressWarnings("unchecked")
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<? extends U>> function) {
        return isError() ? (DataResult<U>) this : (DataResult<U>) function.apply(value);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return flatMap(r -> success(function.apply(r)));
    }

    public DataResult<R> mapError(Function<String, String> function) {
        return isError() ? error(() -> function.apply(error.get())) : this;
    }
}
