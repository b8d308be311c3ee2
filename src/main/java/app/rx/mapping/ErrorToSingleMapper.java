package app.rx.mapping;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Turns a Throwable into a Single of a Result that carries the error and no value, letting a
 * failing stream carry on as one success item.
 */
public final class ErrorToSingleMapper implements Function<Throwable, SingleSource<Result<Object>>> {
    public static final ErrorToSingleMapper INSTANCE = new ErrorToSingleMapper();

    @Override
    public final SingleSource<Result<Object>> apply(Throwable error) {
        Result<Object> result = new Result<>(null, error);
        // The error becomes a Result with no value.
        return Single.just(result);
    }
}
