package app.rx.mapping;

import j.a.c0.e.d.x;

public final class ErrorToObservableMapper implements j.a.b0.h_2 {
    public static final ErrorToObservableMapper INSTANCE = new ErrorToObservableMapper();

    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        // The error becomes a Result with no value and code 1.
        Result result = new Result<>(null, error, 1);
        return new x<>(result);
    }
}
