/*
 * Saves the location, then signals success through the view model.
 */
package app.traveller

import com.tordatix.helium.datamodel.Location
import kotlinx.coroutines.rx2.await

// update location coroutine for Kotlin Co-Routine
class UpdateLocationsCoroutine (private val viewModel: TravellerViewModel, private val location: Location) {
    suspend operator fun invoke() {
        viewModel.travellerRepository.saveLocation(location).await()
        // Reached only when the save completes; a failed save throws from await first.
        viewModel.successUpdateLocation.onNext(Any())
    }
}
