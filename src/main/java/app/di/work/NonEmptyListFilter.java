package app.di.work;

import j.a.b0.Predicate;

import java.util.List;

import m.r.c.Intrinsics;

public final class NonEmptyListFilter implements Predicate {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    /**
     * Returns true only for a list with at least one element.
     */
    @Override
    public boolean test(Object obj) {
        List list = (List) obj;
        Intrinsics.e(list, "it");
        return !list.isEmpty();
    }
}
