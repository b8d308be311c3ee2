// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ClassName")
internal class SubscriptionVerificationCont(private val viewModel: BillingViewModel, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Holds a value across the suspension point, since re-entry below passes null arguments.
     */
    var subscription: Any? = null

    // Stores the resumed value, marks the continuation as resumed and re-enters the view model's state machine.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is added on top of the state number, so state 1 becomes 0x80000001 with its
        // low bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return BillingViewModel.postSubscriptionVerification(viewModel, null, null, this)
    }
}
