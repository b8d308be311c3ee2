package app.rx.mapping;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Stateless error mapper that wraps the failure in a value-less Result inside a Single, so the
 * failure reaches subscribers as a normal success item holding the error.
 */
public final class ErrorToSingleDefaultMapper implements Function<Throwable, SingleSource<Result<Object>>> {
    public static final ErrorToSingleDefaultMapper INSTANCE = new ErrorToSingleDefaultMapper();

    @Override
    public final SingleSource<Result<Object>> apply(Throwable error) {
        // Builds the same Result as ErrorToSingleMapper: no value.
        Result<Object> result = new Result<>(null, error);
        return Single.just(result);
    }
}
