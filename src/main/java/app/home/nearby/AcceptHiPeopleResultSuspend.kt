/*
 * Runs one suspending request as a two-state machine. With label 0 it picks an id from the Hi or
 * the message, starts the repository call, wraps it with toResult and awaits it. If the await
 * suspends, the coroutine machinery later calls invokeSuspend again with label 1, which rethrows
 * any failure and returns the awaited value. Both invoke and create build a fresh instance from
 * the same view model, Hi and message, so each run keeps its own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.People
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Suspend lambda for accepting a Hi.
 *
 * Sends the request for the Hi's id (or the given fallback id) and awaits the response.
 */
internal class AcceptHiPeopleResultSuspend(
    private val viewModel: HiPeopleViewModel,
    private val hi: People.Hi?,
    private val message: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            // Step 1: Dispatch API call and await it
            result.getOrThrow()
            // Uses the Hi's id first and the message only when the Hi or its id is null. For
            // example, hi = null and message = "42" sends "42"; with both null, an empty string is
            // sent.
            val peopleId = hi?.id ?: message ?: ""
            val deferred = viewModel.peopleRepository.unfavouritePerson(peopleId, viewModel.viewModelScope).toResult()
            // The label must be set before the await starts, so that a resume after suspension
            // lands in the label 1 branch instead of sending the request again.
            label = 1
            val awaited = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
            if (awaited === suspended) return suspended
            return awaited
        } else if (label == 1) {
            // Await completed, return the response
            result.getOrThrow()
            return result.value
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AcceptHiPeopleResultSuspend(viewModel, hi, message, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return AcceptHiPeopleResultSuspend(viewModel, hi, message, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
