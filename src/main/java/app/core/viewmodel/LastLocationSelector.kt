/*
 * Combiner that ignores its first value and returns the second, cast to R.
 */
package app.core.viewmodel

import io.reactivex.functions.BiFunction

internal class LastLocationSelector<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return t2 as R
    }
}
