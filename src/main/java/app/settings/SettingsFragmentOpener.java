/*
 * On each emission, replaces the content of layoutMain in the settings activity with a new
 * BlockedPeopleFragment and records the change on the back stack.
 */
package app.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Consumer;

public final class SettingsFragmentOpener implements Consumer {
    public final SettingsFragment fragment;

    public SettingsFragmentOpener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires the fragment to be hosted by SettingsActivity; any other host throws
        // ClassCastException.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment blockedPeopleFragment = new BlockedPeopleFragment();
        Bundle bundle = new Bundle();
        // The flag is stored as a Serializable, so the new fragment must read it with
        // getSerializable under the same key.
        bundle.putSerializable(BlockedPeopleFragment.KEY_FROM_SETTINGS, Boolean.TRUE);
        blockedPeopleFragment.setArguments(bundle);
        transaction.replace(R.id.layoutMain, blockedPeopleFragment);
        // Named after the class, this back stack entry lets a back press or popBackStack restore
        // the previous fragment.
        transaction.addToBackStack(BlockedPeopleFragment.class.getSimpleName());
        transaction.commit();
    }
}
