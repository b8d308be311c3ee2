/*
 * Stateless predicate that passes a pair only when its two elements differ.
 */
package app.settings;

import java.util.Objects;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairChangedFilter implements Predicate {
    public static final PairChangedFilter INSTANCE = new PairChangedFilter();

    @Override
    public final boolean test(Object obj) {
        Pair pair = (Pair) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // XOR with true negates the equality test and != false leaves it as is, so (a, a) fails
        // while (a, b) and (null, b) pass.
        return (Intrinsics.areEqual(pair.getFirst(), pair.getSecond()) ^ true) != false;
    }
}
