/*
 * Reacts to a location-services flag by updating the home screen's state and repainting the
 * account item in the bottom navigation. The flag is passed to updateLocationServices before
 * either account icon getter is read. The selected icon is used only when the pager is on the
 * account page; any other page gets the plain icon.
 */
package app.home.nearby;

import java.util.Objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import io.reactivex.functions.Consumer;

public final class LocationServiceIconConsumer implements Consumer {
    public final HomeNavFragment fragment;

    public LocationServiceIconConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void accept(Object obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(homeNavFragment, "this$0");
        Objects.requireNonNull(bool, "hasLocationSrvc");
        homeNavFragment.updateLocationServices(bool.booleanValue());
        if (homeNavFragment.getBinding().viewPagerHome.getCurrentItem() == HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT) {
            Context requireContext = homeNavFragment.requireContext();
            int iconRes = homeNavFragment.getAccountIconSelected();
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(requireContext, iconRes);
            // If no drawable exists for the resource, this fails with a NullPointerException and
            // the icon is left unchanged.
            Objects.requireNonNull(drawable);
            Objects.requireNonNull(drawable, "getDrawable(requireContext(), accountIconSelected)!!");
            // The account item is taken from menu position 3 by a literal index, not through the
            // BOTTOM_TAB_INDEX_MY_ACCOUNT constant used in the page check above.
            MenuItem item = homeNavFragment.getBinding().bottomNavView.getMenu().getItem(3);
            Objects.requireNonNull(item, "getItem(index)");
            item.setIcon(drawable);
            return;
        }
        Context requireContext2 = homeNavFragment.requireContext();
        int iconRes2 = homeNavFragment.getAccountIcon();
        Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(requireContext2, iconRes2);
        Objects.requireNonNull(drawable2);
        Objects.requireNonNull(drawable2, "getDrawable(requireContext(), accountIcon)!!");
        MenuItem item2 = homeNavFragment.getBinding().bottomNavView.getMenu().getItem(3);
        Objects.requireNonNull(item2, "getItem(index)");
        item2.setIcon(drawable2);
    }
}
