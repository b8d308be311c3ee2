package app.chat.group

import com.tordatix.helium.datamodel.GeoCode
import kotlinx.coroutines.rx2.await

class StopTravellingResultBlock(val viewModel: GroupsViewModel) {

    suspend fun invoke(): Any? {
        viewModel.apply {
            // only the travelling flag is cleared, the rest of the stored geocode is kept
            val updateGeoCode = preference.getGeoCode()?.copy(made = false) ?: GeoCode(made = false)
            // With no stored geocode, a new one holding only made = false is sent.
            val response = b.k.a.f.a.T(meRepository.updateGeoCode(updateGeoCode)).await()
            return (response)
        }
    }
}
