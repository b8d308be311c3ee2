package app.traveller

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst

class NetworkTravelCoroutine(private val viewModel: TravellerViewModel, private val locationId: String) {
    /**
     * Errors become Result.failure instead of being thrown, so callers check the result rather
     * than catching.
     */
    suspend operator fun invoke() =
        viewModel.requests.getLocationNetworkTravel(locationId).map { Result.success(it) }.onErrorResumeNext(Function { Observable.just(Result.failure(it)) }).awaitFirst()
}
