package app.rx.mapping;

public final class ValueResultMapper implements j.a.b0.h_2 {
    public static final ValueResultMapper INSTANCE = new ValueResultMapper();

    @Override
    public final Object apply(Object c) {
        // Wraps the value with no error and code 2, against 1 for errors.
        return new Result<>(c, null, 2);
    }

}
