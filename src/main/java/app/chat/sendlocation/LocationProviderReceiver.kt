/*
 * Handles provider-change broadcasts by comparing the fragment's last known location flag with the
 * system state. After two seconds it pushes into one of the fragment's subjects. For example, if
 * the flag was false and is now true, attemptRequestPermissionSub gets false. If location is now
 * off, locationManagerLazy gets false. If it was on and is still on, nothing is emitted.
 */
package app.chat.sendlocation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.tordatix.helium.chat.sendlocation.SendLocationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationProviderReceiver(private val fragment: SendLocationFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(fragment.simpleName, "locationSrvcChangeReceiver -> onReceive()")

        // Broadcasts without an intent are ignored.
        if (intent == null) {
            return
        }

        when {
            // The comparison ignores case. A null action is not equal, so the broadcast is
            // skipped.
            intent.action.equals(LocationManager.PROVIDERS_CHANGED_ACTION, true) -> {
                Log.d(fragment.simpleName, "locationSrvcChangeReceiver -> onReceive() -> PROVIDERS_CHANGED_ACTION")
                // A null value counts as disabled because of the comparison with true.
                val prevLocationEnabled = fragment.locationManagerLazy.value == true
                Log.d(fragment.simpleName, "locationSrvcChangeReceiver -> onReceive() -> prevLocationEnabled = $prevLocationEnabled")
                val locationManager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
                Log.d(fragment.simpleName, "locationSrvcChangeReceiver -> onReceive() -> isLocationEnabled = $isLocationEnabled")
                // The state is read before the delay, and the coroutine stops if the fragment's
                // lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    delay(2000)
                    when {
                        (!prevLocationEnabled && isLocationEnabled) -> {
                            fragment.attemptRequestPermissionSub.onNext(false)
                        }
                        (!isLocationEnabled) -> {
                            fragment.locationManagerLazy.onNext(false)
                        }
                    }
                }
            }
        }
    }
}
