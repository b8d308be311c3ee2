package app.chat.group

import app.rx.mapping.Result
import io.reactivex.functions.Consumer

// kind 0 prints the error of a result, kind 1 passes a present value on to target
internal class ResultForwarder(private val kind: Int, private val target: Consumer<Any>?) : Consumer<Result<Any>> {
    /**
     * Kind 0 only prints a result's error; kind 1 forwards a present value.
     */
    override fun accept(r: Result<Any>) {
        when (this.kind) {
            0 -> {
                r.error?.printStackTrace()
            }
            1 -> {
                if (r.hasValue()) {
                    // target must be non-null for kind 1, or this throws.
                    this.target!!.accept(r.value!!)
                }
            }
            else -> {
                // Any kind other than 0 or 1 throws on every call.
                throw NullPointerException()
            }
        }
    }
}
