package app.home.nearby;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

/**
 * Observes a requested tab index and selects the matching bottom navigation item.
 */
public final class HomeNavTabSelector implements f.r.c0 {
    public final HomeNavFragment fragment;

    public HomeNavTabSelector(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        Integer num = (Integer) obj;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        m.r.c.k_2.e(homeNavFragment, "this$0");
        // Index 0 selects the nearby tab, and other indexes are matched against the fragment's tab
        // constants. A null or unknown value selects nothing.
        if (num != null && num.intValue() == 0) {
            homeNavFragment.getBinding().bottomNavView.setSelectedItemId(R.id.nearbyPeopleFragment);
        } else {
            int hiPeopleTab = HomeNavFragment.hiPeopleTab;
            if (num == null || num.intValue() != hiPeopleTab) {
                int groupsTab = HomeNavFragment.groupsTab;
                if (num == null || num.intValue() != groupsTab) {
                    int accountTab = HomeNavFragment.accountTab;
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
        NavController controller = NavHostFragment.i(homeNavFragment);
        // This runs whether or not a tab matched, so unknown indexes are discarded too. With no
        // current entry or saved state there is nothing to clear.
        f.u.e_2 backStackEntry = controller.c();
        if (backStackEntry != null) {
            f.r.i0 savedStateHandle = backStackEntry.a();
            if (savedStateHandle != null) {
                savedStateHandle.b_4.remove("selected");
                f.r.i0.b_2 liveData = savedStateHandle.d.remove("selected");
                if (liveData != null) {
                    liveData.m = null;
                }
            }
        }
    }
}
