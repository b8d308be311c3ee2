/*
 * BiFunction that ignores its first argument and returns the second, a Me.
 */
package app.settings

import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.BiFunction

internal class MeCombiner<T1, T2, R> : BiFunction<Any, Me, Me> {
    override fun apply(
        t: Any,
        u: Me
    ) = u
}
