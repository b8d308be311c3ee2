/*
 * Stateless Rx mapper that turns each emitted CharSequence into a String; the cast fails on any
 * other type.
 */
package app.register;

import io.reactivex.functions.Function;

public final class ToStringMapper implements Function<Object, Object> {
    public static final ToStringMapper instance = new ToStringMapper();

    @Override
    public final Object apply(Object t) {
        CharSequence sequence = (CharSequence) t;

        return sequence.toString();
    }
}
