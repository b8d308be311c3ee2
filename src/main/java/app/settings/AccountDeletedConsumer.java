/*
 * Handles a confirmed account deletion. It logs the event, then passes the emitted
 * SmartLockCredentials, the host activity and the settings fragment's account store to
 * AccountUtils.onAccountDeleted.
 */
package app.settings;

import android.util.Log;

import app.prefs.store.SmartLockCredentials;
import app.util.AccountUtils;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

public final class AccountDeletedConsumer implements Consumer {
    public final SettingsFragment fragment;

    public AccountDeletedConsumer(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        SmartLockCredentials credentials = (SmartLockCredentials) obj;
        Log.d(fragment.logTag, "takeProceedAccountDeleted()");
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // late emission fails here.
        FragmentActivity activity = fragment.requireActivity();
        AccountUtils.onAccountDeleted(activity, credentials, fragment.getAccountStore());
    }
}
