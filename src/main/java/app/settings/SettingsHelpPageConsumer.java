/*
 * On any stream item, replaces the settings screen in the main layout with a new plus-settings
 * fragment and adds the step to the back stack under a fixed name.
 */
package app.settings;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Consumer;

public final class SettingsHelpPageConsumer implements Consumer {
    public final SettingsFragment fragment;

    public SettingsHelpPageConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        // The cast requires SettingsActivity as the host; commit is asynchronous, so the swap
        // happens when the manager runs its pending operations.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutMain, new HeliumPlusSettingFragment(), null);
        transaction.addToBackStack("heliumplus");
        transaction.commit();
    }
}
