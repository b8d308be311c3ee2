package app.traveller

import app.rx.mapping.toResult as toSingle
import kotlinx.coroutines.rx2.await

// search locations coroutine for Kotlin Co-Routine
class SearchLocationsCoroutine (private val viewModel: TravellerViewModel, val query: String){
    /**
     * Awaits a single Result; an error from the request comes back inside it.
     */
    suspend operator fun invoke() = viewModel.travellerRepository.searchLocations(query).toSingle().await()
}
