@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.nearby

import com.tordatix.helium.datamodel.GeoCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda for turning travel mode off.
 *
 * Sends the stored geo code (or a new one) with travel mode off and awaits the response.
 */
class StopTravellingResultSuspend(
    private val viewModel: NearbyPeopleViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                j.a.e0.a.R0(result.value)
                // Step 1: Copy the stored geo code with travel mode off
                val currentGeo = viewModel.preferences.geoCode
                // copy keeps every other field of the stored geo code; with nothing stored, a new
                // GeoCode with only travelMode set is sent.
                val clearedGeo = currentGeo?.copy(travelMode = false)
                    ?: GeoCode(travelMode = false)
                // Step 2: Dispatch API and await
                val deferred = b.k.a.f.a.T(
                    viewModel.meRepository.updateGeoCode(clearedGeo)
                )
                // Set before awaiting, so a later resume enters branch 1 instead of sending the
                // update again.
                label = 1
                val awaited = j.a.e0.a.j(deferred, this)
                // If the update completes without suspending, its value is returned here and
                // branch 1 never runs.
                if (awaited === suspended) return suspended
                return awaited
            }
            1 -> {
                j.a.e0.a.R0(result.value)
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
