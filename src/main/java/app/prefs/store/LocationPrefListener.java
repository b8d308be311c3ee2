/*
 * Emits a parsed location whenever the "last_location" preference changes. The callback ignores
 * other keys, rereads the JSON through the store, turns an empty string into no value, parses it
 * with the store's location adapter and emits any non-null result. A parse failure is rethrown as
 * an unchecked exception.
 */
package app.prefs.store;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.tordatix.helium.datamodel.GeoCode;

import io.reactivex.ObservableEmitter;

public final class LocationPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservableEmitter emitter;

    public final SharedPrefsStore repository;

    public LocationPrefListener(SharedPrefsStore repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if("last_location".equals(key)) {
            // Reads from the store's prefs, not the callback's prefs argument; an absent key
            // yields the empty default.
            String newValueJson = repository.prefs.getString("last_location", "");
            if(newValueJson != null) {

                boolean notEmpty = false;
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                }
                // Empty text counts as cleared, so nothing is parsed or emitted.
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    GeoCode newValue;
                    try {
                        newValue = (repository).getLastLocationAdapter().fromJson(newValueJson);
                    } catch (IOException e) {
                        // Malformed JSON fails the listener, as it does the Kotlin getter.
                        throw new UncheckedIOException(e);
                    }
                    // Null results from the adapter are skipped.
                    if(newValue != null) {
                        emitter.onNext(newValue);
                    }
                }
            }
        }
    }
}
