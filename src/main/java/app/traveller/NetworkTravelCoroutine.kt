package app.traveller

import app.rx.mapping.toResult
import kotlinx.coroutines.rx2.awaitFirst
import io.reactivex.Observable
import io.reactivex.functions.Function

class NetworkTravelCoroutine(private val viewModel: TravellerViewModel, private val locationId: String) {
    /**
     * Errors become a Result holding the error instead of being thrown, so callers check the result rather
     * than catching.
     */
    suspend operator fun invoke() =
        viewModel.travellerRepository.getMeWithLocation(locationId).toResult().awaitFirst()
}
