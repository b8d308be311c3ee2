/*
 * Passes only non-empty lists; a null list throws NullPointerException instead of being filtered
 * out.
 */
package app.di.work;

import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Objects;

public final class NonEmptyListFilter implements Predicate {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public boolean test(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "it");
        return !list.isEmpty();
    }
}
