package app.home.nearby;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

/**
 * Keeps a reference to the home fragment for bottom navigation item events.
 */
public final class HomeNavBottomNavListener implements BottomNavigationView.b_2 {
    public final HomeNavFragment fragment;

    public HomeNavBottomNavListener(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }
}
