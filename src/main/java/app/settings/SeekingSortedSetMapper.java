/*
 * Maps a Me to a TreeSet of its seeking values. The set sorts them in natural String order and
 * drops duplicates, so ["b", "a", "b"] becomes {a, b}.
 */
package app.settings;

import com.tordatix.helium.datamodel.Me;

import java.util.List;
import java.util.TreeSet;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class SeekingSortedSetMapper implements Function {
    public static final SeekingSortedSetMapper INSTANCE = new SeekingSortedSetMapper();

    @Override
    public final Object apply(Object obj) {
        Me me = (Me) obj;
        List<String> seeking = me.getSeeking();
        TreeSet<String> seekingSet = new TreeSet<>();
        // Copies the seeking list into the sorted set
        CollectionsKt.toCollection(seeking, seekingSet);
        return seekingSet;
    }
}
