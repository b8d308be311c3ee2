/*
 * Handles a failed profile update: it logs the throwable at error level under the fragment's tag
 * and shows a short generic retry toast. requireContext throws if the fragment is no longer
 * attached.
 */
package app.settings;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class UpdateMeDetailsErrorConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        Throwable throwable = (Throwable) o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.e(this$0.simpleName, "takeErrorUpdateMeDetails()", throwable);
        Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }

    public UpdateMeDetailsErrorConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
