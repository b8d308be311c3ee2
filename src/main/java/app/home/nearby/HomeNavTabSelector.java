/*
 * Observes a requested home tab index and selects the matching bottom navigation item. Index 0
 * maps to nearby, while the hi people, groups and account indexes are read from static
 * HomeNavFragment fields on each change. A null or unmatched index selects nothing, but the
 * cleanup at the end still runs.
 */
package app.home.nearby;

import java.util.Objects;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

public final class HomeNavTabSelector implements androidx.lifecycle.Observer<Integer> {
    public final HomeNavFragment fragment;

    public HomeNavTabSelector(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void onChanged(Integer obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        Integer num = obj;
        Objects.requireNonNull(homeNavFragment, "this$0");
        // Each step checks for null before unboxing, so a null value falls through every branch
        // without a NullPointerException.
        if (num != null && num.intValue() == 0) {
            homeNavFragment.getBinding().bottomNavView.setSelectedItemId(R.id.nearbyPeopleFragment);
        } else {
            int hiPeopleTab = HomeNavFragment.hiPeopleTab;
            if (num == null || num.intValue() != hiPeopleTab) {
                int groupsTab = HomeNavFragment.groupsTab;
                if (num == null || num.intValue() != groupsTab) {
                    int accountTab = HomeNavFragment.accountTab;
                    // Only a value that is not 0, hiPeopleTab or groupsTab reaches this last
                    // check; if two fields share a value, the earlier branch wins.
                    if (num != null && num.intValue() == accountTab) {
                        homeNavFragment.getBinding().bottomNavView.setSelectedItemId(R.id.myAccountFragment);
                    }
                } else {
                    homeNavFragment.getBinding().bottomNavView.setSelectedItemId(R.id.groupsFragment);
                }
            } else {
                homeNavFragment.getBinding().bottomNavView.setSelectedItemId(R.id.hiPeopleFragment);
            }
        }
        // Drop the handled "selected" tab request from the current back stack entry's saved state.
        NavController controller = NavHostFragment.findNavController(homeNavFragment);
        androidx.navigation.NavBackStackEntry backStackEntry = controller.getCurrentBackStackEntry();
        if (backStackEntry != null) {
            androidx.lifecycle.SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.remove("selected");
            }
        }
    }
}
