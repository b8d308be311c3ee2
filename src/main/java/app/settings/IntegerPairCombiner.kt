/*
 * RxJava BiFunction that joins two Int values into a Pair, in argument order.
 */
package app.settings

import io.reactivex.functions.BiFunction

internal class IntegerPairCombiner<T1, T2, R> : BiFunction<Int, Int, Pair<Int, Int>> {
    override fun apply(
            t: Int,
            u: Int
    ) = Pair(t, u)
}
