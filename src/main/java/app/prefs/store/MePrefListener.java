package app.prefs.store;

import android.content.SharedPreferences;

import b.p.a.JsonAdapter;

import com.tordatix.helium.datamodel.Me;

import j.a.o_2;

import m.r.c.Intrinsics;

/**
 * Emits the decoded Me each time the me pref is written.
 */
public final class MePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final o_2 emitter;

    public final SharedPrefsStore repository;

    public MePrefListener(SharedPrefsStore repository, o_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Every pref change reaches this listener, so other keys are ignored.
        if(Intrinsics.areEqual(key, "me")) {
            // A missing key reads as the empty string, treated the same as no value.
            String newValueJson = repository.prefs.getString("me", "");
            if(newValueJson != null) {

                boolean notEmpty = false;
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                }
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    JsonAdapter<Me> adapter = repository.getMeAdapter();
                    Me newValue = adapter.fromJson(newValueJson);
                    // A null from the adapter is dropped instead of emitted.
                    if(newValue != null) {
                        ((j.a.c0.e.d.h_2.a)emitter).d(newValue);
                    }
                }
            }
        }
    }
}
