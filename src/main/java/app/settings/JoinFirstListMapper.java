package app.settings;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class JoinFirstListMapper implements Function {
    public static final JoinFirstListMapper INSTANCE = new JoinFirstListMapper();

    @Override
    public final Object apply(Object o) {
        m.f_2 it = (m.f_2)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        Object first = it.f;
        // Field f must be non-null and an Iterable, otherwise the check or the cast throws.
        Intrinsics.checkNotNullExpressionValue(first, "it.first");
        return m.n.e_2.p((Iterable)first, ",", null, null, 0, null, null, 62);
    }
}
