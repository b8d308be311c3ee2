/*
 * Returns the second value cast via Boolean, ignoring the first.
 */
package app.chat.group

import io.reactivex.functions.BiFunction

class LatestBooleanCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T1, u: T2): R = u as Boolean as R
}
