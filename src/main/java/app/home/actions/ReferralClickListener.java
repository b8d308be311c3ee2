/*
 * On click, navigates from the home screen to the referral screen with no arguments. The
 * destination check skips the call once the controller has left homeNavFragment, for example after
 * a second fast tap.
 */
package app.home.actions;

import android.view.View;

import androidx.navigation.NavDestination;

import com.tordatix.helium.R;

public final class ReferralClickListener implements View.OnClickListener {
    public final MyAccountFragment owner;

    @Override
    public final void onClick(View v) {
        NavDestination destination = owner.findNavController().getCurrentDestination();
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            owner.findNavController().navigate(R.id.action_homeNavFragment_to_referralFragment, null);
        }
    }

    public ReferralClickListener(MyAccountFragment owner) {
        this.owner = owner;
    }
}
