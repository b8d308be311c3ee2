package app.chat.sendlocation;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;
import com.tordatix.helium.datamodel.Place;

/**
 * Moves the view model's location source to a dropped pin. The screen stays open.
 */
public final class PinLocationCallback
        implements j.a.b0.e_2 {

    @Override
    public final void d(Object selected) {
        Place.LatLng latLng = (Place.LatLng) selected;
        // component1 is read as longitude and component2 as latitude, and setLocation takes them
        // in that same longitude-first order.
        double longitude = latLng.component1();
        double latitude = latLng.component2();
        Log.d(fragment.logTag, "takePinLocation() -> longitude = " + longitude);
        Log.d(fragment.logTag, "takePinLocation() -> latitude = " + latitude);
        fragment.getViewModel().locationSource.setLocation(longitude, latitude);
    }

    public final SendLocationFragment fragment;

    public PinLocationCallback(final SendLocationFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
