package app.traveller

import com.tordatix.helium.datamodel.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

// Deletes the location, then notifies observers of the view model
internal suspend fun doDeleteLocation(viewModel: TravellerViewModel, location: Location) =
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the notification below is also sent from that thread
        // unless subscribers switch threads.
        val repository = viewModel.travellerRepository
        // await suspends until the delete completes; if it fails, it throws and no success event
        // is sent.
        repository.deleteLocation(location).await()
        viewModel.successDeleteLocation.onNext(Any())
    }
