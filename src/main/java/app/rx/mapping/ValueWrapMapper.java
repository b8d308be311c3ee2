package app.rx.mapping;

public final class ValueWrapMapper implements j.a.b0.h_2 {
    public static final ValueWrapMapper INSTANCE = new ValueWrapMapper();

    @Override
    public final Object apply(Object it) {
        // Wraps the value with no error and code 2, against 1 for errors.
        return new Result<>(it, null, 2);
    }
}
