@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import app.rx.mapping.toResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Suspend lambda for fetching nearby people results.
 *
 * Dispatches the API call for the view model's search keyword and page, then awaits the response.
 */
internal class FetchNearbyResultSuspend(
    private val viewModel: NearbyPeopleViewModel,
    private val page: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 dispatches the request and 1 means the await has finished; any other value is rejected
     * below.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Step 1: Dispatch API call and await it
                result.getOrThrow()
                // Uses the view model's current search keyword and the page fixed at construction.
                val deferred = viewModel.peopleRepository.getNearbyPeoplePage(
                    viewModel.searchQuery,
                    page,
                    viewModel.viewModelScope
                ).toResult()
                // Set before awaiting, so a later resume enters branch 1 instead of sending the
                // request again.
                label = 1
                val awaited = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
                // If the await finished without suspending, its value is returned at once and
                // branch 1 never runs.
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
        return FetchNearbyResultSuspend(viewModel, page, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke builds a fresh instance starting at label 0, so the lambda object itself is
        // never advanced.
        return FetchNearbyResultSuspend(viewModel, page, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
