package app.home.nearby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import j.a.b0.e_2;

public final class LocationServiceIconConsumer implements e_2 {
    public final HomeNavFragment fragment;

    public LocationServiceIconConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void d(Object obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        m.r.c.k_2.e(homeNavFragment, "this$0");
        m.r.c.k_2.d(bool, "hasLocationSrvc");
        homeNavFragment.updateLocationServices(bool.booleanValue());
        // The account item uses the selected icon only while the pager is on the account tab, and
        // the plain icon otherwise.
        if (homeNavFragment.getBinding().viewPager.getCurrentItem() == HomeNavFragment.accountTab) {
            Context requireContext = homeNavFragment.requireContext();
            int iconRes = homeNavFragment.accountIconSelected;
            Object lock = f.i.c.a.a_4;
            Drawable drawable = f.i.c.a.c.b(requireContext, iconRes);
            // A missing drawable fails here instead of leaving the item without an icon.
            m.r.c.k_2.c(drawable);
            m.r.c.k_2.d(drawable, "getDrawable(requireContext(), accountIconSelected)!!");
            // Index 3 is taken to be the account entry in the bottom menu, so reordering the menu
            // breaks this.
            MenuItem item = homeNavFragment.getBinding().bottomNavView.getMenu().getItem(3);
            m.r.c.k_2.d(item, "getItem(index)");
            item.setIcon(drawable);
            return;
        }
        Context requireContext2 = homeNavFragment.requireContext();
        int iconRes2 = homeNavFragment.accountIcon;
        Object lock2 = f.i.c.a.a_4;
        Drawable drawable2 = f.i.c.a.c.b(requireContext2, iconRes2);
        m.r.c.k_2.c(drawable2);
        m.r.c.k_2.d(drawable2, "getDrawable(requireContext(), accountIcon)!!");
        MenuItem item2 = homeNavFragment.getBinding().bottomNavView.getMenu().getItem(3);
        m.r.c.k_2.d(item2, "getItem(index)");
        item2.setIcon(drawable2);
    }
}
