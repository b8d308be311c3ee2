package app.register;

/**
 * Stateless, so one shared instance serves all callers. Input must be a non-null CharSequence.
 */
public final class ToStringMapper implements j.a.b0.h_2 {
    public static final ToStringMapper instance = new ToStringMapper();

    @Override
    public final Object apply(Object t) {
        CharSequence sequence = (CharSequence) t;

        return sequence.toString();
    }
}
