package app.traveller

import app.base.toSingle
import kotlinx.coroutines.rx2.await

// search locations coroutine for Kotlin Co-Routine
class SearchLocationsCoroutine (private val viewModel: TravellerViewModel, val query: String){
    /**
     * Awaits a single value; an error from the request is rethrown here.
     */
    suspend operator fun invoke() = viewModel.requests.searchLocations(query).toSingle().await()
}
