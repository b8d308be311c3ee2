/*
 * Logs each geocode from a successful location update at debug level, tagged with the activity's
 * simple name; it has no other effect.
 */
package app.core.viewmodel;

import android.util.Log;

import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class GeoCodeLogConsumer implements Consumer<GeoCode> {
    public final SPMainActivity activity;

    public GeoCodeLogConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(GeoCode geoCode) {
        // The SPMainActivity field can be read through a BusListenerActivity local only because
        // SPMainActivity extends BusListenerActivity.
        BusListenerActivity activity = this.activity;
        Log.d(activity.simpleName, Intrinsics.stringPlus("takeSuccessUpdateLocation() -> geoCode = ", geoCode));
    }
}
