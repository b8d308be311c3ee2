package app.rx.mapping;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public final class ErrorToMaybeMapper implements Function<Throwable, Publisher<Result<Object>>> {
    public static final ErrorToMaybeMapper INSTANCE = new ErrorToMaybeMapper();

    @Override
    public final Publisher<Result<Object>> apply(Throwable error) {
        // The error goes into a Result with no value, emitted as a one-item Flowable.
        Result<Object> result = new Result<>(null, error);
        // The value read here is not used.
        int ignored = Flowable.bufferSize();
        return Flowable.just(result);
    }
}
