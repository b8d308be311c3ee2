@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for `NearbyPeopleViewModel.doFetchNearbyPeople`.
 *
 * When the coroutine suspends inside [NearbyPeopleViewModel.doFetchNearbyPeople],
 * this class captures the state so it can be resumed later.
 */
class DoFetchNearbyPeopleContinuation(
    private val viewModel: NearbyPeopleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedState: Any? = null
    var savedPage: Int = 0
    var resumeResult: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result so a failure is still seen when the state machine resumes
        resumeResult = result.value
        // Sets the top bit while keeping the state number in the low bits, e.g. label 1 becomes
        // 0x80000001.
        label = label or Int.MIN_VALUE
        // Re-enters doFetchNearbyPeople with this same object, so the saved fields carry its state
        // across the suspension.
        return viewModel.doFetchNearbyPeople(0, this)
    }
}
