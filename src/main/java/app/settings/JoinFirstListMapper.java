/*
 * Turns the list held in a Pair's first slot into one comma-separated string, so ["a", "b", "c"]
 * becomes "a,b,c". A limit of -1 means no truncation, so the "..." marker is never added.
 */
package app.settings;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.Objects;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;


public final class JoinFirstListMapper implements Function {
    public static final JoinFirstListMapper INSTANCE = new JoinFirstListMapper();

    @Override
    public final Object apply(Object o) {
        Pair it = (Pair)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        Object first = it.getFirst();
        Intrinsics.checkNotNullExpressionValue(first, "it.first");
        return CollectionsKt.joinToString((Iterable)first, ",", "", "", -1, "...", null);
    }
}
