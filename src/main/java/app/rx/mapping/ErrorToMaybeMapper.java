package app.rx.mapping;

public final class ErrorToMaybeMapper implements j.a.b0.h_2 {
    public static final ErrorToMaybeMapper INSTANCE = new ErrorToMaybeMapper();

    @Override
    public final Object apply(Object o) {
        Throwable error = (Throwable) o;
        // The error goes into a Result with no value and code 1.
        Result result = new Result<>(null, error, 1);
        // The value read here is not used.
        int ignored = j.a.g_2.f_4;
        return new j.a.c0.e.b.k_2<>(result);
    }
}
