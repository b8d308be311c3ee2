package app.settings;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import f.o.b.BackStackRecord;
import f.o.b.FragmentManager;

import j.a.b0.Consumer;

/**
 * Replaces the settings content with HeliumPlusFragment. It is recorded under the back-stack name
 * "heliumplus", so Back returns to the previous page.
 */
public final class SettingsHelpPageConsumer implements Consumer {
    public final SettingsFragment fragment;

    public SettingsHelpPageConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.replace(R.id.layoutMain, new HeliumPlusFragment(), null);
        transaction.addToBackStack("heliumplus");
        transaction.commit();
    }
}
