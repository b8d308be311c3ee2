/*
 * Logs the tapped place and passes it to the fragment's view model through onSelectPlace.
 */
package app.chat.sendlocation

import android.util.Log
import com.tordatix.helium.chat.sendlocation.SendLocationFragment
import com.tordatix.helium.datamodel.Place

class PlaceClickCallback(private val fragment: SendLocationFragment) : (Place) -> Unit {

    override fun invoke(place: Place) {
        Log.d(fragment.simpleName, "takeSearchLocationResults() -> onSearchResultItemSelected() -> place = $place")
        fragment.viewModel.inputs.onSelectPlace(place)
    }
}
