/*
 * On any stream item, swaps the settings screen in the main layout for a new referral program
 * fragment and adds the step to the back stack under the name referralprogram.
 */
package app.settings;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.ReferralProgramFragment;
import com.tordatix.helium.settings.SettingsActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Consumer;

public final class ReferralProgramPageConsumer implements Consumer {
    public final SettingsFragment fragment;

    public ReferralProgramPageConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignore) {
        // The cast requires SettingsActivity as the host; any other activity throws
        // ClassCastException.
        FragmentManager supportFragmentManager = ((SettingsActivity) fragment.requireActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutMain, new ReferralProgramFragment(), null);
        // The named entry lets back navigation return to settings, and lets the stack be popped to
        // it by name.
        transaction.addToBackStack("referralprogram");
        transaction.commit();
    }
}
