/*
 * Emits a freshly parsed user record whenever the "me" preference changes. It skips other keys,
 * rereads the JSON from the store, treats empty text as no value, parses it with the store's Moshi
 * adapter and forwards non-null results to the emitter. An IOException during parsing is rethrown
 * unchecked.
 */
package app.prefs.store;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.squareup.moshi.JsonAdapter;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.ObservableEmitter;

public final class MePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservableEmitter emitter;

    public final SharedPrefsStore repository;

    public MePrefListener(SharedPrefsStore repository, ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if("me".equals(key)) {
            // Rereads through the store's prefs rather than the callback argument; a missing key
            // gives the empty default.
            String newValueJson = repository.prefs.getString("me", "");
            if(newValueJson != null) {

                boolean notEmpty = false;
                if(newValueJson.length() > 0) {
                    notEmpty = true;
                }
                // Empty text means the entry was cleared, so nothing is emitted.
                if(!notEmpty) {
                    newValueJson = null;
                }
                if(newValueJson != null) {
                    // The adapter is fetched from the store on each change.
                    JsonAdapter<Me> adapter = repository.getMeAdapter();
                    Me newValue;
                    try {
                        newValue = adapter.fromJson(newValueJson);
                    } catch (IOException e) {
                        // Malformed JSON fails the listener, as it does the Kotlin getter.
                        throw new UncheckedIOException(e);
                    }
                    if(newValue != null) {
                        emitter.onNext(newValue);
                    }
                }
            }
        }
    }
}
