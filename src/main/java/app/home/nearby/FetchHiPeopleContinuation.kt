@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for `HiPeopleViewModel.doFetchHiPeople`.
 *
 * When the coroutine suspends inside [HiPeopleViewModel.doFetchHiPeople],
 * this class captures the state so it can be resumed later.
 */
class FetchHiPeopleContinuation(
    private val viewModel: HiPeopleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedState: Any? = null
    var refresh: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit while the low bits keep the state number, e.g. 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // Re-enters doFetchHiPeople with false and this object, whose fields hold the state saved
        // before suspending.
        return viewModel.doFetchHiPeople(false, this)
    }
}
