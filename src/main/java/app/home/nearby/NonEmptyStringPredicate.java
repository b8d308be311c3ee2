package app.home.nearby;

import j.a.b0.i_2;

public final class NonEmptyStringPredicate implements i_2 {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object obj) {
        m.r.c.k_2.e(obj, "it");
        // Lets through any value not equal to the empty string, including whitespace.
        return !m.r.c.k_2.a(obj, "");
    }
}
