/*
 * RxJava BiFunction that pairs two sorted sets of strings, with the first argument first.
 */
package app.settings

import io.reactivex.functions.BiFunction
import java.util.SortedSet

internal class SortedSetPairCombiner<T1, T2, R> : BiFunction<SortedSet<String>, SortedSet<String>, Pair<SortedSet<String>, SortedSet<String>>> {
    override fun apply(
            t: SortedSet<String>,
            u: SortedSet<String>
    ) = Pair(t, u)
}
