/*
 * Stateless Rx filter that drops emissions equal to the empty string and passes everything else,
 * including non-String values; a null input throws.
 */
package app.home.nearby;

import java.util.Objects;

import io.reactivex.functions.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object obj) {
        Objects.requireNonNull(obj, "it");
        return !Objects.equals(obj, "");
    }
}
