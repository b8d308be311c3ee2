package app.home.actions;

import androidx.navigation.NavDestination;

import com.tordatix.helium.R;

public final class ProfileSeekingNavigator implements j.a.b0.e_2 {
    public final HomeFragment owner;

    @Override
    public final void d(Object it) {
        NavDestination destination = owner.findNavController().getCurrentDestination();
        // Navigates only while homeNavFragment is current, so a repeated emission after the first
        // navigation is ignored.
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            owner.findNavController().navigate(R.id.action_homeNavFragment_to_myProfileSeekingFragment, null);
        }
    }

    public ProfileSeekingNavigator(HomeFragment owner) {
        this.owner = owner;
    }
}
