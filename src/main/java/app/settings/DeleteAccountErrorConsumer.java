/*
 * Handles a failed account deletion: it logs the throwable at error level under the fragment's tag
 * and shows a generic retry toast. requireContext throws if the fragment is no longer attached.
 */
package app.settings;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class DeleteAccountErrorConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        Throwable throwable = (Throwable) o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.e(this$0.simpleName, "takeErrorDeleteAccount()", throwable);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }

    public DeleteAccountErrorConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
