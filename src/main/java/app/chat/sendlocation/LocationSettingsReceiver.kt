/*
 * Takes location-settings results from broadcasts and pushes them into the fragment. The check
 * action publishes whether any location source is usable, the denied action closes the host
 * activity, and other actions are only logged.
 */
package app.chat.sendlocation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.LocationSettingsStates
import com.tordatix.helium.chat.sendlocation.SendLocationFragment

class LocationSettingsReceiver(private val fragment: SendLocationFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive()")

        if (intent == null) {
            return
        }

        // The states are read and logged before the action is checked, so they are read for every
        // action.
        val locationSettingStates = LocationSettingsStates.fromIntent(intent)
        Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive() -> locationSettingStates.isGpsUsable = ${locationSettingStates.isGpsUsable}")
        Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive() -> locationSettingStates.isLocationUsable = ${locationSettingStates.isLocationUsable}")
        Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive() -> locationSettingStates.isNetworkLocationUsable = ${locationSettingStates.isNetworkLocationUsable}")

        when {
            intent.action.equals("action-check-location-settings", true) -> {
                Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive() -> ACTION_CHECK_LOCATION_SETTINGS")
                // One usable source is enough. For example, GPS off with network location usable
                // publishes true.
                fragment.locationManagerLazy.onNext((locationSettingStates.isGpsUsable || locationSettingStates.isLocationUsable || locationSettingStates.isNetworkLocationUsable))
            }
            intent.action.equals("action-denied-location-settings", true) -> {
                Log.d(fragment.simpleName, "locationSrvcSettingReceiver -> onReceive() -> ACTION_DENIED_LOCATION_SETTINGS")
                // Declining the settings request ends the whole screen.
                fragment.requireActivity().finish()
            }
        }
    }
}
