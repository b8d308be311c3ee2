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
 * Suspend lambda for fetching a page of nearby people without a search keyword.
 *
 * Dispatches the API call for the page, then awaits the response.
 */
internal class FetchNearbyPagedSuspend(
    private val viewModel: NearbyPeopleViewModel,
    private val page: Int,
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
                // Passes null as the tag, unlike FetchNearbyResultSuspend, which sends the view
                // model's search keyword to getNearbyPeoplePage.
                val deferred = viewModel.peopleRepository.getFavouritePeoplePage(
                    null,
                    page,
                    viewModel.viewModelScope
                ).toResult()
                // Set before awaiting, so a later resume enters branch 1 instead of sending the
                // request again.
                label = 1
                val awaited = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
                // A value that is ready without suspending is returned directly, skipping branch
                // 1.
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
        return FetchNearbyPagedSuspend(viewModel, page, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh instance per invoke keeps each run's label independent.
        return FetchNearbyPagedSuspend(viewModel, page, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
