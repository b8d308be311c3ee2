package app.rx.mapping;

import io.reactivex.functions.Function;

/**
 * Shared mapper that wraps each value in a Result with no error, matching the other value-wrapping
 * mappers.
 */
public final class ValueWrapMapper implements Function<Object, Result<Object>> {
    public static final ValueWrapMapper INSTANCE = new ValueWrapMapper();

    @Override
    public final Result<Object> apply(Object it) {
        // Wraps the value with no error.
        return new Result<>(it, null);
    }
}
