/*
 * Exit handler for the referral screen: depending on the flag, it either restarts into the main
 * activity or acts as a normal back press.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.settings.ReferralProgramFragment;
import com.tordatix.helium.splitpeople.SPMainActivity;

public final class ReferralExitClickListener implements View.OnClickListener {
    public final boolean openMainActivity;
    public final ReferralProgramFragment fragment;

    public ReferralExitClickListener(boolean openMainActivity, ReferralProgramFragment fragment) {
        this.openMainActivity = openMainActivity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        if (openMainActivity) {
            // The current activity finishes before SPMainActivity starts; FLAG_ACTIVITY_CLEAR_TOP
            // closes any activities above an existing main instance in the task instead of
            // stacking a new one.
            fragment.requireActivity().finish();
            Intent intent = new Intent(fragment.requireActivity(), SPMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
        } else {
            // Otherwise the activity's standard back handling runs, which may pop a fragment or
            // finish it.
            fragment.requireActivity().onBackPressed();
        }
    }
}
