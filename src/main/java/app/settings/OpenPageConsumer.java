/*
 * On any stream item, replaces the settings screen in the activity's main layout with a new help
 * center fragment and records the change on the back stack.
 */
package app.settings;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import io.reactivex.functions.Consumer;

public final class OpenPageConsumer implements Consumer {
    public final SettingsFragment fragment;

    public OpenPageConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        // The cast requires the fragment to be hosted by SettingsActivity; any other host throws
        // ClassCastException.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutMain, new HelpCenterFragment(), null);
        // The back-stack entry, named after the fragment class, lets back navigation return to
        // settings.
        transaction.addToBackStack(HelpCenterFragment.class.getSimpleName());
        transaction.commit();
    }
}
