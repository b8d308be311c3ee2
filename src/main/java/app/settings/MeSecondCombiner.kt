/*
 * BiFunction over two Me values that always returns the second one.
 */
package app.settings

import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.BiFunction

internal class MeSecondCombiner<T1, T2, R> : BiFunction<Me, Me, Me> {
    override fun apply(
        t: Me,
        u: Me
    ) = u
}
