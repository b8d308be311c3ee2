package app.rx.mapping;

public final class ErrorToSingleMapper implements j.a.b0.h_2 {
    public static final ErrorToSingleMapper INSTANCE = new ErrorToSingleMapper();

    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        Result result = new Result<>(null, error, 1);
        // The error becomes a Result with no value and code 1.
        return new j.a.c0.e.e.f_2<>(result);
    }
}
