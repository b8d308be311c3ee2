/*
 * Stateless mapper that returns a pair's first element cast to Gender and discards the second.
 */
package app.settings;

import app.register.Gender;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class PairToSubscriptionMapper implements Function {
    public static final PairToSubscriptionMapper INSTANCE = new PairToSubscriptionMapper();

    @Override
    public final Object apply(Object obj) {
        Pair it = (Pair) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // A first element that is not a Gender throws ClassCastException. A null passes the cast,
        // but RxJava 2 rejects a null map result with NullPointerException.
        return (Gender) it.getFirst();
    }
}
