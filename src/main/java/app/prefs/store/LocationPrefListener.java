package app.prefs.store;

import android.content.SharedPreferences;

import com.tordatix.helium.datamodel.GeoCode;

import j.a.o_2;

import m.r.c.Intrinsics;

/**
 * Emits the decoded GeoCode each time last_location is written.
 */
public final class LocationPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final o_2 emitter;

    public final SharedPrefsStore repository;

    public LocationPrefListener(SharedPrefsStore repository, o_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Every pref change reaches this listener, so other keys are ignored.
        if(Intrinsics.areEqual(key, "last_location")) {
            // A missing key reads as the empty string, treated as no value.
            String newValueJson = repository.prefs.getString("last_location", "");
            if(newValueJson != null) {

                boolean notEmpty = false;
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                }
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    GeoCode newValue = (repository).getLastLocationAdapter().fromJson(newValueJson);
                    // A null from the adapter is dropped instead of emitted.
                    if(newValue != null) {
                        ((j.a.c0.e.d.h_2.a)emitter).d(newValue);
                    }
                }
            }
        }
    }
}
