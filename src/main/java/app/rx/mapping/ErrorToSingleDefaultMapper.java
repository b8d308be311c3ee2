package app.rx.mapping;

public final class ErrorToSingleDefaultMapper implements j.a.b0.h_2 {
    public static final ErrorToSingleDefaultMapper INSTANCE = new ErrorToSingleDefaultMapper();

    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        // Builds the same Result as ErrorToSingleMapper: no value, code 1.
        Result result = new Result<>(null, error, 1);
        return new j.a.c0.e.e.f_2<>(result);
    }
}
