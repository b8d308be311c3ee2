/*
 * Tests a stream of tab indexes so that only 0 through 3 pass; the shared INSTANCE holds no state.
 */
package app.imagepreview;

import java.util.Arrays;
import java.util.Objects;

import io.reactivex.functions.Predicate;

/**
 * Returns whether the emitted index is one of 0, 1, 2 or 3.
 */
public final class ValidTabPredicate implements Predicate<Object> {
    public static final ValidTabPredicate INSTANCE = new ValidTabPredicate();

    public ValidTabPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        // A non-Integer emission throws ClassCastException here.
        Integer it = (Integer) o;
        ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        Objects.requireNonNull(it, "it");
        // Integers compare by value, so 2 passes while 4 or -1 are dropped.
        return Arrays.asList(new Integer[]{0, 1, 2, 3}).contains(it);
    }
}
