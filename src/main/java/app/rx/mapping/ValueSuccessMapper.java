package app.rx.mapping;

public final class ValueSuccessMapper implements j.a.b0.h_2 {
    public static final ValueSuccessMapper INSTANCE = new ValueSuccessMapper();

    @Override
    public final Object apply(Object o) {
        // Wraps the value with no error and code 2, against 1 for errors.
        return new Result<>(o, null, 2);
    }
}
