@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for `NearbyPeopleViewModel.fetchRandomPerson`.
 *
 * When the coroutine suspends inside [NearbyPeopleViewModel.fetchRandomPerson],
 * this class captures the state so it can be resumed later.
 */
class FetchRandomPersonContinuation(
    private val viewModel: NearbyPeopleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit and leaves the state number in the low bits, e.g. 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        // Re-enters fetchRandomPerson with this same object, so its fields carry the state saved
        // before suspending.
        return viewModel.fetchRandomPerson(this)
    }
}
