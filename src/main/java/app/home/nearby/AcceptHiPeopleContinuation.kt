@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for `HiPeopleViewModel.doAcceptHiPeople`.
 *
 * When the coroutine suspends inside [HiPeopleViewModel.doAcceptHiPeople],
 * this class captures the state so it can be resumed later.
 */
class AcceptHiPeopleContinuation(
    private val viewModel: HiPeopleViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedState: Any? = null
    var savedHi: Any? = null
    var savedMessage: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit while the low bits keep the state number, e.g. 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        // Re-enters doAcceptHiPeople with null for its first two arguments; this object carries
        // the saved fields.
        return viewModel.doAcceptHiPeople(null, null, this)
    }
}
