/*
 * Observes check changes of the show-location privacy switch and only logs each new state under
 * the fragment's tag; no setting is saved or sent here.
 */
package app.settings;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class PrivacyShowLocationConsumer implements Consumer {
    public final SettingsFragment fragment;

    public PrivacyShowLocationConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        Boolean isChecked = (Boolean) value;
        Log.d(fragment.logTag, "RxCompoundButton.checkedChanges(binding.swPrivacyShowLocation) -> isChecked = " + isChecked);
    }
}
