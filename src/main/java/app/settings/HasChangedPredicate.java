/*
 * Stream filter that passes a Pair only when its two items are not the same object, since !=
 * compares references rather than calling equals.
 */
package app.settings;

import kotlin.Pair;

import io.reactivex.functions.Predicate;

public final class HasChangedPredicate implements Predicate {
    public static final HasChangedPredicate INSTANCE = new HasChangedPredicate();

    @Override
    public final boolean test(Object value) {
        Pair pair = (Pair) value;
        return pair.getFirst() != pair.getSecond();
    }
}
