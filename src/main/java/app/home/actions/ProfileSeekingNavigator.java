/*
 * Navigates from the home screen to the profile-seeking screen on each emission, ignoring the
 * value and passing no arguments.
 */
package app.home.actions;

import androidx.navigation.NavDestination;

import com.tordatix.helium.R;

public final class ProfileSeekingNavigator implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object it) {
        // The action belongs to homeNavFragment, so the call is made only while that is the
        // current destination. Later emissions after leaving home are dropped.
        NavDestination destination = owner.findNavController().getCurrentDestination();
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            owner.findNavController().navigate(R.id.action_homeNavFragment_to_myProfileSeekingFragment, null);
        }
    }

    public ProfileSeekingNavigator(MyAccountFragment owner) {
        this.owner = owner;
    }
}
