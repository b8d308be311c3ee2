package app.prefs.store;

import android.content.SharedPreferences;

import com.tordatix.helium.datamodel.LocalSetting;

import j.a.o_2;

import m.r.c.Intrinsics;

/**
 * Emits the decoded LocalSetting each time the local_settings pref is written.
 */
public final class LocalSettingsPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final o_2 emitter;

    public final SharedPrefsStore repository;

    public LocalSettingsPrefListener(SharedPrefsStore repository, o_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean notEmpty;
        // Every pref change reaches this listener, so other keys are ignored.
        if(Intrinsics.areEqual(key, "local_settings")) {
            // A missing key reads as the empty string, which is then treated as no value.
            String newValueJson = repository.prefs.getString("local_settings", "");
            if(newValueJson != null) {
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                } else {
                    notEmpty = false;
                }
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    LocalSetting newValue = repository.getLocalSettingsAdapter().fromJson(newValueJson);
                    // A null from the adapter is dropped instead of emitted.
                    if(newValue != null) {
                        ((j.a.c0.e.d.h_2.a)emitter).d(newValue);
                    }
                }
            }
        }
    }
}
