/*
 * BiFunction that joins two Gender values into a Pair, keeping argument order.
 */
package app.settings

import app.register.Gender
import io.reactivex.functions.BiFunction

internal class PairCombiner<T1, T2, R> : BiFunction<Gender, Gender, Pair<Gender, Gender>> {
    override fun apply(
            t: Gender,
            u: Gender
    ) = Pair(t, u)
}
