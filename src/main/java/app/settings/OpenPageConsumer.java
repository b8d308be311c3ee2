package app.settings;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import f.o.b.BackStackRecord;
import f.o.b.FragmentManager;
import j.a.b0.Consumer;

/**
 * Opens the settings detail page in place of the current content of layoutMain.
 */
public final class OpenPageConsumer implements Consumer {
    public final SettingsFragment fragment;

    public OpenPageConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        // The host must be a SettingsActivity; any other host throws ClassCastException here.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.replace(R.id.layoutMain, new SettingsDetailFragment(), null);
        // Back returns to the previous page.
        transaction.addToBackStack(SettingsDetailFragment.class.getSimpleName());
        transaction.commit();
    }
}
