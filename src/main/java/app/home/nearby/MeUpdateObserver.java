package app.home.nearby;

import java.util.Objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Menu;

import androidx.core.content.ContextCompat;

import com.tordatix.helium.datamodel.Announcement;
import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that applies each realtime profile update to the home navigation fragment. It sets
 * the ninja flag from the notification settings and sets the pink bubble from account issues or
 * announcements. It then recomputes the account icons from the location-services flag of the last
 * stored location. Last, it puts the selected or plain account icon on the fourth
 * bottom-navigation item, depending on whether the my-account tab is showing. The icon resource
 * ids are read only after updateAccountIcons has been called.
 */
public final class MeUpdateObserver implements Consumer<Me> {

    public final HomeNavFragment fragment;

    public MeUpdateObserver(HomeNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Me me) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeRealtimeMeUpdates() -> me = ", me));
        NotificationSetting settings = me.getSettings();
        // Ninja mode is on only when settings exist and ninjaMode is exactly TRUE; null settings
        // or a null flag count as off.
        fragment.setNinja(settings == null ? false : Objects.equals(settings.getNinjaMode(), Boolean.TRUE));
        // A TRUE lock, a TRUE warning or a non-empty issue list is enough on its own. getIssues is
        // reached only when neither flag is TRUE, and a null issue list then throws.
        boolean hasAccountIssues = Objects.equals(me.getLocked(), Boolean.TRUE) || Objects.equals(me.getWarning(), Boolean.TRUE) || !me.getIssues().isEmpty();
        List<Announcement> announcements = me.getAnnouncements();
        // A null announcement list counts as empty. For example, two announcements give size 2,
        // which is non-zero, so the bubble shows.
        boolean hasAnnouncements = (announcements == null ? 0 : announcements.size()) != 0;
        // Account issues and announcements both show the pink bubble on the account icon.
        fragment.setPinkBubble(hasAccountIssues || hasAnnouncements);
        GeoCode geoCode = fragment.getPreferences().getLastLocation();
        // A missing stored location, or a null location-services flag, is passed as false.
        fragment.updateAccountIcons(geoCode != null ? Objects.equals(geoCode.getLocationServices(), Boolean.TRUE) : false);
        if (fragment.getBinding().viewPagerHome.getCurrentItem() == HomeNavFragment.BOTTOM_TAB_INDEX_MY_ACCOUNT) {
            Context context = fragment.requireContext();
            int iconRes = fragment.getAccountIconSelected();
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            // getDrawable returns null for a resource it cannot load; this check throws rather
            // than set a null icon.
            Intrinsics.checkNotNull(drawable);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(requireContext(), accountIconSelected)!!");
            Menu menu = fragment.getBinding().bottomNavView.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "binding.bottomNavView.menu");
            Intrinsics.checkNotNullExpressionValue(menu.getItem(3), "getItem(index)");
            Objects.requireNonNull(menu.getItem(3), "getItem(index)");
            menu.getItem(3).setIcon(drawable);
            // The early return means the plain-icon branch below runs only when another tab is
            // showing.
            return;
        }
        Context context2 = fragment.requireContext();
        int iconRes2 = fragment.getAccountIcon();
        Drawable drawable2 = ContextCompat.getDrawable(context2, iconRes2);
        Intrinsics.checkNotNull(drawable2);
        Intrinsics.checkNotNullExpressionValue(drawable2, "getDrawable(requireContext(), accountIcon)!!");
        Menu menu2 = fragment.getBinding().bottomNavView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu2, "binding.bottomNavView.menu");
        Intrinsics.checkNotNullExpressionValue(menu2.getItem(3), "getItem(index)");
        Objects.requireNonNull(menu2.getItem(3), "getItem(index)");
        // Index 3 is the same fourth menu item the selected branch updates.
        menu2.getItem(3).setIcon(drawable2);
    }
}
