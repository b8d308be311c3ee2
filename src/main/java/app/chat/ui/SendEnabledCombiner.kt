package app.chat.ui

import b.m.a.d.d_2
import io.reactivex.functions.BiFunction

/**
 * Returns true only when the first value is true and the trimmed text is not empty.
 */
class SendEnabledCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val text = t2 as d_2
        return (if (t1 as Boolean) {
            text.d().trim().isNotEmpty()
        } else {
            false
        }) as R
    }

}
