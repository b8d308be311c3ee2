/*
 * Maps the home screen's bottom navigation item ids to pager positions and keeps the account
 * item's icon in step with the selection.
 */
package app.home.nearby;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

public final class HomeNavBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeNavFragment fragment;

    public HomeNavBottomNavListener(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    /**
     * Shows the tab's page (the pager does not swipe, so this is the only way to change pages) and
     * gives the account item its selected or plain icon. Unknown items are not selected.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int position;
        int itemId = item.getItemId();
        // Each known id picks a pager page: nearby is page 0, and the other items take their index
        // from HomeNavFragment constants.
        if (itemId == R.id.nearbyPeopleFragment) {
            position = 0;
        } else if (itemId == R.id.hiPeopleFragment) {
            position = HomeNavFragment.TAB_INDEX_HI_PEOPLE;
        } else if (itemId == R.id.groupsFragment) {
            position = HomeNavFragment.TAB_INDEX_GROUPS;
        } else if (itemId == R.id.myAccountFragment) {
            position = HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT;
        } else {
            return false;
        }
        // Passing false turns off the page-change animation, so a jump between tabs that are not
        // next to each other happens at once.
        fragment.getBinding().viewPagerHome.setCurrentItem(position, false);
        // The account item is repainted on every selection: picking the groups item, for example,
        // swaps it back to the plain icon after it had the selected one.
        int iconRes = position == HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT ? fragment.getAccountIconSelected() : fragment.getAccountIcon();
        fragment.getBinding().bottomNavView.getMenu().getItem(HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT)
                .setIcon(ContextCompat.getDrawable(fragment.requireContext(), iconRes));
        // Returning true lets BottomNavigationView mark the item as checked.
        return true;
    }
}
