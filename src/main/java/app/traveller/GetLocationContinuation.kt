/*
 * Resumes TravellerViewModel.doGetLocation after it suspends: invokeSuspend stores the outcome in
 * result, flags label, and reenters doGetLocation with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.traveller

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class GetLocationContinuation(
    private val viewModel: TravellerViewModel,
    completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    var result: Any? = null
    var label: Int = 0
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the Result wrapper itself, including any failure, rather than an unwrapped value.
        this.result = result
        // Sign bit tells the state machine it is being resumed rather than started
        this.label = label or Int.MIN_VALUE
        return viewModel.doGetLocation(this)
    }
}
