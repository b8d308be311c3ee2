/*
 * Logs each emitted last-known GeoCode. Unless its location-services flag is exactly TRUE, it
 * shows the update-location warning on the fragment's location ComplaintView.
 */
package app.home.actions;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.ComplaintView;
import com.tordatix.helium.datamodel.GeoCode;

public final class LocationLogger implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object o) {
        GeoCode lastLocation = (GeoCode) o;
        Log.d(owner.simpleName, "takeLastLocation() -> lastLocation = " + lastLocation);
        // Boolean.TRUE.equals treats a null flag the same as false, so an unknown state also shows
        // the warning. Nothing here clears the warning when the flag is true.
        if (!Boolean.TRUE.equals(lastLocation.getLocationServices())) {
            ComplaintView cvLocation = owner.getBinding().cvLocation;
            cvLocation.updateWarning(owner.getString(R.string.update_location_message), null, null);
        }
    }

    public LocationLogger(MyAccountFragment owner) {
        this.owner = owner;
    }
}
