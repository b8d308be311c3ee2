/*
 * Stateless error mapper that wraps a failure in a Result holding no value and returns it as a
 * one-item Observable, so downstream code gets the error as data and not as a stream error.
 */
package app.rx.mapping;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ErrorToObservableMapper implements Function<Throwable, ObservableSource<Result<Object>>> {
    public static final ErrorToObservableMapper INSTANCE = new ErrorToObservableMapper();

    @Override
    public final ObservableSource<Result<Object>> apply(Throwable error) {
        // The error becomes a Result with no value.
        Result<Object> result = new Result<>(null, error);
        return Observable.just(result);
    }
}
