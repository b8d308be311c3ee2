/*
 * Combines a Boolean with a text-change event, yielding true only when the Boolean is true and the
 * trimmed text is not empty.
 */
package app.chat.ui

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import io.reactivex.functions.BiFunction

class SendEnabledCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val text = t2 as TextViewTextChangeEvent
        return (if (t1 as Boolean) {
            text.text().trim().isNotEmpty()
        } else {
            false
        }) as R
    }

}
