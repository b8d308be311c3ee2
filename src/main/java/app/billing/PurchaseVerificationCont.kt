// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ClassName")
internal class PurchaseVerificationCont(private val viewModel: BillingViewModel, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Holds a value across the suspension point, since re-entry below passes null arguments.
     */
    var purchase: Any? = null

    // Stores the resumed value, marks the continuation as resumed and re-enters the view model's state machine.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit leaves the state number in the low bits intact, so state 1 becomes
        // 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return BillingViewModel.postPurchaseVerification(viewModel, null, null, this)
    }
}
