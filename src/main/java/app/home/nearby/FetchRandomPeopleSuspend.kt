/*
 * Runs one suspending person lookup as a two-state machine. With label 0 it asks the repository
 * for the given nearby person's id, converts the call with toResult and awaits it. If the await
 * suspends, a later resume reaches label 1, which rethrows a failure or returns the value. Both
 * invoke and create build a new instance holding the same view model and nearby person.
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
 * Suspend lambda for fetching a random person.
 *
 * Passes the given nearby person's id, if any, and awaits the response.
 */
internal class FetchRandomPeopleSuspend(
    private val viewModel: NearbyPeopleViewModel,
    private val nearby: People.Nearby?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Step 1: Dispatch API call and await it
                result.getOrThrow()
                // When nearby is null, or its id is null, a null id is passed, and the second
                // argument is always null.
                val deferred = viewModel.peopleRepository.getPerson(nearby?.id, null, viewModel.viewModelScope).toResult()
                // Set before awaiting so that a resume goes to the result branch instead of
                // issuing the request again.
                label = 1
                val awaited = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
                if (awaited === suspended) return suspended
                return awaited
            }
            1 -> {
                // Await completed, return the response
                result.getOrThrow()
                return result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchRandomPeopleSuspend(viewModel, nearby, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return FetchRandomPeopleSuspend(viewModel, nearby, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
