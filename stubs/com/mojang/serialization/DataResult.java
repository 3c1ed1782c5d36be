// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult: a value, or an error with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    /** An error that still carries what could be read. */
    public static <R> DataResult<R> error(String message, R partial) {
        return new DataResult<>(partial, message);
    }

    public Optional<String> error() {
        return Optional.ofNullable(error);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return new DataResult<>(value == null ? null : function.apply(value), error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        // Drops the partial value, where the library still applies the function to it.
        if (error != null) {
            return new DataResult<>(null, error);
        }
        return function.apply(value);
    }

    /** The value, or after reporting the error the partial value, if any. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) {
            onError.accept(error);
        }
        return Optional.ofNullable(value);
    }

    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) {
            return value;
        }
        onError.accept(error);
        if (allowPartial && value != null) {
            return value;
        }
        throw new RuntimeException(error);
    }
}
