package app.settings;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns field f of the emitted value. Anything other than an Integer throws ClassCastException.
 */
public final class FirstValueMapper implements Function {
    public static final FirstValueMapper INSTANCE = new FirstValueMapper();

    @Override
    public final Object apply(Object o) {
        m.f_2 it = (m.f_2) o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        return (Integer) it.f;
    }
}
