package app.chat.sendlocation;

import android.util.Log;

import com.tordatix.helium.chat.sendlocation.SendLocationFragment;

/**
 * Sends one Boolean per settings response through the emitter, telling whether location can be
 * used.
 */
public final class LocationSettingsCallback
        implements b.k.a.e.n.g_2 {

    @Override
    public final void d(Object result) {
        b.k.a.e.h.e_2 response = (b.k.a.e.h.e_2) result;
        Log.d(fragment.logTag,
                "LocationServices.getSettingsClient -> response.locationSettingsStates = " + response.a());
        // location is usable when either of the two reported states allows it
        Boolean usable = response.a().f || response.a().R0();
        ((j.a.c0.e.d.h_2.a) emitter).d(usable);
    }

    public final SendLocationFragment fragment;
    public final j.a.o_2 emitter;

    public LocationSettingsCallback(final SendLocationFragment fragment, final j.a.o_2 emitter) {
        super();
        this.fragment = fragment;
        this.emitter = emitter;
    }
}
