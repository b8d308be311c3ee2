/*
 * Extracts the first element of an emitted Pair as an Integer, so Pair(3, "x") yields 3. A
 * non-Integer first element throws ClassCastException.
 */
package app.settings;

import java.util.Objects;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class FirstValueMapper implements Function {
    public static final FirstValueMapper INSTANCE = new FirstValueMapper();

    @Override
    public final Object apply(Object o) {
        Pair it = (Pair) o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        return (Integer) it.getFirst();
    }
}
