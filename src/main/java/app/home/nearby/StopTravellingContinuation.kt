@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for `NearbyPeopleViewModel.doStopTravelling`.
 *
 * When the coroutine suspends inside [NearbyPeopleViewModel.doStopTravelling],
 * this class captures the state so it can be resumed later.
 */
class StopTravellingContinuation(
    private val viewModel: NearbyPeopleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit and keeps the state number in the low bits, e.g. 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // Re-enters doStopTravelling with this same object, so its fields hold the saved state.
        return viewModel.doStopTravelling(this)
    }
}
