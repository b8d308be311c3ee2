/*
 * Stateless predicate that passes a pair only when its two elements are not equal.
 */
package app.settings;

import java.util.Objects;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NotEqualPairFilter implements Predicate {
    public static final NotEqualPairFilter INSTANCE = new NotEqualPairFilter();

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // areEqual accepts nulls and otherwise uses equals: (null, null) is rejected and (null, x)
        // passes.
        return !Intrinsics.areEqual(pair.getFirst(), pair.getSecond());
    }
}
