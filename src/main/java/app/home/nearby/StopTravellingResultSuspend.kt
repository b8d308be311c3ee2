@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.GeoCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Suspend lambda for turning travel mode off.
 *
 * Sends the stored geo code (or a new one) with travel mode off and awaits the response.
 */
internal class StopTravellingResultSuspend(
    private val viewModel: NearbyPeopleViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Step 1: Copy the stored geo code with travel mode off
                val currentGeo = viewModel.preferences.lastLocation
                // copy keeps every other field of the stored geo code; with nothing stored, a new
                // GeoCode with only travel set is sent.
                val clearedGeo = currentGeo?.copy(travel = false)
                    ?: GeoCode(travel = false)
                // Step 2: Dispatch API and await
                val deferred = viewModel.meRepository.updateLocation(clearedGeo).toResult()
                // Set before awaiting, so a later resume enters branch 1 instead of sending the
                // update again.
                label = 1
                val awaited = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(this)
                // If the update completes without suspending, its value is returned here and
                // branch 1 never runs.
                if (awaited === suspended) return suspended
                return awaited
            }
            1 -> {
                result.getOrThrow()
                return result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StopTravellingResultSuspend(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh instance per invoke starts at label 0 every time.
        return StopTravellingResultSuspend(viewModel, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
