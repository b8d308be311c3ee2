// Coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ClassName")
internal class UpgradeFreeBoostCont(private val viewModel: BillingViewModel, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    /**
     * Kept as a field because re-entry below passes false for the flag argument.
     */
    var useFreeBoost: Boolean = false
    var result: Any? = null
    var label: Int = 0
    var upgrade: Any? = null

    // Stores the resumed value, marks the continuation as resumed and re-enters the view model's state machine.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is added, so the state number survives; state 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return BillingViewModel.postUpgradeFreeBoost(viewModel, null, false, this)
    }
}
