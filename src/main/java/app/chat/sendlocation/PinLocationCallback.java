/*
 * Forwards a moved map pin to the fragment's view model. The selected value is read as a
 * Place.LatLng, both coordinates are logged under the fragment's tag, and onPinMoved receives
 * them.
 */
package app.chat.sendlocation;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;
import com.tordatix.helium.datamodel.Place;

public final class PinLocationCallback
        implements Consumer {

    @Override
    public final void accept(Object selected) {
        // The consumer is raw, so a value of any other type fails here with ClassCastException.
        Place.LatLng latLng = (Place.LatLng) selected;
        double longitude = latLng.component1();
        double latitude = latLng.component2();
        Log.d(fragment.getSimpleName(), "takePinLocation() -> longitude = " + longitude);
        Log.d(fragment.getSimpleName(), "takePinLocation() -> latitude = " + latitude);
        // component1 holds longitude and component2 latitude, so the pair is reversed here to pass
        // latitude first.
        fragment.getViewModel().getInputs().onPinMoved(latitude, longitude);
    }

    public final SendLocationFragment fragment;

    public PinLocationCallback(final SendLocationFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
