package app.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import f.o.b.BackStackRecord;
import f.o.b.FragmentManager;

import j.a.b0.Consumer;

/**
 * Opens BlockedPeopleFragment from settings on each emission.
 */
public final class SettingsFragmentOpener implements Consumer {
    public final SettingsFragment fragment;

    public SettingsFragmentOpener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException unless the fragment is hosted in SettingsActivity.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        Fragment blockedPeopleFragment = new BlockedPeopleFragment();
        Bundle bundle = new Bundle();
        // The flag lets BlockedPeopleFragment know it was opened from settings.
        bundle.putSerializable(BlockedPeopleFragment.KEY_FROM_SETTINGS, Boolean.TRUE);
        blockedPeopleFragment.setArguments(bundle);
        // The activity layout must contain a layoutMain container.
        transaction.b(R.id.layoutMain, blockedPeopleFragment);
        // The back stack entry is named after the class, so it can be popped by that name.
        transaction.addToBackStack(BlockedPeopleFragment.class.getSimpleName());
        transaction.m();
    }
}
