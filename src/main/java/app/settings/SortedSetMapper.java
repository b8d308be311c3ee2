/*
 * Converts an event's comma-separated seeking genders into a sorted set of distinct values, so
 * "b,a,a" becomes [a, b]. Splitting an empty string yields one empty element, and the set then
 * holds just "".
 */
package app.settings;

import java.util.Objects;
import java.util.List;
import java.util.TreeSet;

import app.event.model.SeekingEvent;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class SortedSetMapper implements Function {
    public static final SortedSetMapper INSTANCE = new SortedSetMapper();

    @Override
    public final Object apply(Object o) {
        SeekingEvent ev = (SeekingEvent)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(ev, "ev");
        List<String> list = StringsKt.split(ev.getSeekingGenders(), new String[]{","}, false, 0);
        TreeSet<String> sortedSet = new TreeSet<String>();
        CollectionsKt.toCollection(list, sortedSet);
        return sortedSet;
    }
}
