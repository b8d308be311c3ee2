package app.rx.mapping;

import io.reactivex.functions.Function;

/**
 * Shared mapper that wraps each incoming value in a Result with no error, marking it as a success.
 */
public final class ValueResultMapper implements Function<Object, Result<Object>> {
    public static final ValueResultMapper INSTANCE = new ValueResultMapper();

    @Override
    public final Result<Object> apply(Object c) {
        // Wraps the value with no error.
        return new Result<>(c, null);
    }

}
