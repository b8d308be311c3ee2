package app.chat.group

import app.rx.mapping.Result
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.GeoCode
import kotlinx.coroutines.rx2.await

class StopTravellingResultBlock(val viewModel: GroupsViewModel) {

    suspend fun invoke(): Result<Me> {
        viewModel.apply {
            // only the travelling flag is cleared, the rest of the stored geocode is kept
            val updateGeoCode = preference.lastLocation?.copy(travel = false) ?: GeoCode(travel = false)
            // With no stored geocode, a new one holding only made = false is sent.
            val response = meRepository.updateLocation(updateGeoCode).toResult().await()
            return (response)
        }
    }
}
