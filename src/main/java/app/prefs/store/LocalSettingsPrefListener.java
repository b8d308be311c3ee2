/*
 * Pushes new local settings into an Observable each time the stored JSON under "local_settings"
 * changes. SharedPreferences calls it for every changed key; it filters on the key, rereads the
 * string through the store, parses it with the store's adapter and emits the result. Parse
 * failures surface as an unchecked exception thrown from the callback.
 */
package app.prefs.store;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.tordatix.helium.datamodel.LocalSetting;

import io.reactivex.ObservableEmitter;

public final class LocalSettingsPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservableEmitter emitter;

    public final SharedPrefsStore repository;

    public LocalSettingsPrefListener(SharedPrefsStore repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean notEmpty;
        // Changes to other keys are ignored, so several listeners can watch the same preferences
        // file.
        if("local_settings".equals(key)) {
            // Reads through the store's prefs rather than the callback argument; a missing key
            // gives the empty default.
            String newValueJson = repository.prefs.getString("local_settings", "");
            if(newValueJson != null) {
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                } else {
                    notEmpty = false;
                }
                // An empty string is treated as no value, so removing or clearing the entry emits
                // nothing.
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    LocalSetting newValue;
                    try {
                        newValue = repository.getLocalSettingsAdapter().fromJson(newValueJson);
                    } catch (IOException e) {
                        // Malformed JSON fails the listener, as it does the Kotlin getter.
                        throw new UncheckedIOException(e);
                    }
                    // A null parse result is dropped instead of being emitted.
                    if(newValue != null) {
                        emitter.onNext(newValue);
                    }
                }
            }
        }
    }
}
