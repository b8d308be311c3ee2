/*
 * Passes a Result's error, when present, to the wrapped Throwable consumer; error-free results are
 * ignored.
 */
package app.register

import app.rx.mapping.Result
import io.reactivex.functions.Consumer

class ErrorConsumer<T>(private val consumer: Consumer<Throwable>) : Consumer<Result<T>> {

    override fun accept(t: Result<T>) {
        val error = t.error
        if (error != null) {
            consumer.accept(error)
        }
    }
}
