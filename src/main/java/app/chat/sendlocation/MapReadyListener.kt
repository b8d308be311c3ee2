/*
 * Once permissions are granted, requests the current location and builds the map there; a false
 * value is ignored.
 */
package app.chat.sendlocation

import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class MapReadyListener(private val fragment: SendLocationFragment) : (Boolean) -> Unit {

    override fun invoke(permissionsGranted: Boolean) {
        if(permissionsGranted) {
            fragment.performRequestCurrentLocation(MapInitializer(fragment))
        }
    }
}
