/*
 * Moves the fragment's map camera to a latitude and longitude without animation. newLatLng keeps
 * the current zoom, and the map is read from gMapSub.
 */
package app.chat.sendlocation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class LatLngSetter(private val fragment: SendLocationFragment) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        // Does nothing while gMapSub has no map yet.
        fragment.gMapSub.value?.run {
            moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }
    }
}
