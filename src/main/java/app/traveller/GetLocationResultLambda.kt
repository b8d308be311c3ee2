/*
 * Runs a suspend block that returns TravellerViewModel's saved locations from its repository, and
 * create makes a fresh instance for each call, bound to the given completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.traveller

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
internal class GetLocationResultLambda(
    private val viewModel: TravellerViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows an exception delivered on resume, so getSavedLocations is skipped on
        // failure.
        result.getOrThrow()
        return viewModel.travellerRepository.getSavedLocations()
    }

    /**
     * Ignores value, because the new lambda captures only viewModel and the completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetLocationResultLambda(viewModel, completion)
    }

    /**
     * Calls getSavedLocations directly, without create or getOrThrow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return viewModel.travellerRepository.getSavedLocations()
    }
}
