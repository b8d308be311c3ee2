/*
 * Builds a map centred on the given coordinates and places it in the fragment's map container. The
 * camera uses zoom 14.5 with no tilt and no bearing. The callback goes to the fragment, so the
 * fragment receives the map once it is ready.
 */
package app.chat.sendlocation

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.tordatix.helium.R
import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class MapInitializer(private val fragment: SendLocationFragment) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        Log.d(fragment.simpleName, "prepareMapsView() -> latitude = $latitude")
        Log.d(fragment.simpleName, "prepareMapsView() -> longitude = $longitude")

        // childFragmentManager throws when the fragment is detached, so nothing happens in that
        // state.
        if (fragment.isAdded) {
            val fragmentTransaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
            val mapFragment = SupportMapFragment.newInstance(
                GoogleMapOptions().camera(
                    CameraPosition(
                        LatLng(latitude, longitude),
                        14.5F, 0F, 0F
                    )
                )
            )
            mapFragment.getMapAsync(fragment)
            fragmentTransaction.add(
                R.id.fragmentMapContainer, mapFragment, SupportMapFragment::class.java.simpleName
            )
            // commit schedules the transaction rather than running it immediately.
            fragmentTransaction.commit()
        }
    }
}
