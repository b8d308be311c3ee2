package app.rx.mapping;

import io.reactivex.functions.Function;

/**
 * Shared mapper that puts each value into a Result with a null error, turning plain items into
 * success results.
 */
public final class ValueSuccessMapper implements Function<Object, Result<Object>> {
    public static final ValueSuccessMapper INSTANCE = new ValueSuccessMapper();

    @Override
    public final Result<Object> apply(Object o) {
        // Wraps the value with no error.
        return new Result<>(o, null);
    }
}
