package app.settings;

import m.Pair;

import j.a.b0.Predicate;

/**
 * Passes only pairs whose two elements are not the same reference.
 */
public final class HasChangedPredicate implements Predicate {
    public static final HasChangedPredicate INSTANCE = new HasChangedPredicate();

    @Override
    public final boolean test(Object value) {
        Pair pair = (Pair) value;
        return pair.getFirst() != pair.getSecond();
    }
}
