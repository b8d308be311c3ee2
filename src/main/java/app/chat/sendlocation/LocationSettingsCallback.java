/*
 * Turns a location-settings check into an RxJava value. As the success listener for a
 * LocationSettingsResponse, it logs the reported states under the fragment's tag. It then emits
 * one Boolean on the emitter it was built with.
 */
package app.chat.sendlocation;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.ObservableEmitter;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

public final class LocationSettingsCallback
        implements OnSuccessListener<LocationSettingsResponse> {

    /**
     * Called only when the settings check succeeds. Each call pushes one value, so a failed check
     * emits nothing through this class.
     */
    @Override
    public final void onSuccess(LocationSettingsResponse response) {
        LocationSettingsStates states = response.getLocationSettingsStates();
        Log.d(fragment.getSimpleName(),
                "LocationServices.getSettingsClient -> response.locationSettingsStates = " + states);
        // location is usable when either of the two reported states allows it
        Boolean usable = states.isGpsUsable() || states.isNetworkLocationUsable();
        // The emitter is never completed here, so a subscriber can receive further values.
        emitter.onNext(usable);
    }

    public final SendLocationFragment fragment;
    public final ObservableEmitter<Boolean> emitter;

    public LocationSettingsCallback(final SendLocationFragment fragment, final ObservableEmitter<Boolean> emitter) {
        super();
        this.fragment = fragment;
        this.emitter = emitter;
    }
}
