/*
 * Runnable that puts either the selected or the unselected drawable on the fourth
 * bottom-navigation item of the home fragment, depending on whether the home view pager currently
 * shows the my-account tab. It does nothing unless the fragment is attached, has a view, is not
 * being removed and is visible, so it can be posted and run later without touching a torn-down
 * view.
 */
package app.home.nearby;

import java.util.Objects;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;
import kotlin.jvm.internal.Intrinsics;


public final class AccountIconUpdater implements Runnable {

    public final HomeNavFragment fragment;
    public final Drawable selectedIcon;
    public final Drawable unselectedIcon;

    public AccountIconUpdater(HomeNavFragment fragment, Drawable selectedIcon, Drawable unselectedIcon) {
        this.fragment = fragment;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final void run() {
        // All four lifecycle checks must pass before getBinding is called; if any one fails, the
        // icon is left as it is.
        if (!fragment.isDetached() && fragment.getView() != null && !fragment.isRemoving() && fragment.isVisible()) {
            if (fragment.getBinding().viewPagerHome.getCurrentItem() == HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT) {
                Menu menu = fragment.getBinding().bottomNavView.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "binding.bottomNavView.menu");
                // Index 3 is the fourth menu item, whose icon follows the my-account tab here;
                // each check throws if the menu or that item is null.
                Intrinsics.checkNotNullExpressionValue(menu.getItem(3), "getItem(index)");
                Objects.requireNonNull(menu.getItem(3), "getItem(index)");
                menu.getItem(3).setIcon(selectedIcon);
            } else {
                Menu menu2 = fragment.getBinding().bottomNavView.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu2, "binding.bottomNavView.menu");
                Intrinsics.checkNotNullExpressionValue(menu2.getItem(3), "getItem(index)");
                Objects.requireNonNull(menu2.getItem(3), "getItem(index)");
                menu2.getItem(3).setIcon(unselectedIcon);
            }
        }
    }
}
