package app.home.nearby;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;

import app.boost.BoostFragment;
import j.a.b0.e_2;

public final class BoostClickConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public BoostClickConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        m.r.c.k_2.e(nearbyPeopleFragment, "this$0");
        Me me = nearbyPeopleFragment.getPreferences().getMe();
        Boolean active = me == null ? null : me.getActive();
        // A missing profile or a null active flag counts as inactive, so boost is refused unless
        // the account is explicitly active.
        if (!m.r.c.k_2.a(active, Boolean.TRUE)) {
            b.k.a.f.o.b_2 alertDialogBuilder = new b.k.a.f.o.b_2(nearbyPeopleFragment.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.a_4.k = false;
            alertDialogBuilder.a_4.d = nearbyPeopleFragment.getString(R.string.boost_unavailable);
            String string = nearbyPeopleFragment.getString(R.string.boost_unavailable_content);
            alertDialogBuilder.a_4.f = string;
            alertDialogBuilder.f(nearbyPeopleFragment.getString(R.string.ok_text), BoostUnavailableDismissListener.INSTANCE);
            alertDialogBuilder.b();
            return;
        }
        Me settingsOwner = nearbyPeopleFragment.getPreferences().getMe();
        NotificationSetting notificationSetting = settingsOwner == null ? null : settingsOwner.getSettings();
        // Ninja mode also blocks boost. Missing settings count as ninja mode off.
        boolean ninjaMode = notificationSetting != null && m.r.c.k_2.a(notificationSetting.getNinjaMode(), Boolean.TRUE);
        if (ninjaMode) {
            b.k.a.f.o.b_2 alertDialogBuilder2 = new b.k.a.f.o.b_2(nearbyPeopleFragment.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder2.a_4.k = false;
            alertDialogBuilder2.a_4.d = nearbyPeopleFragment.getString(R.string.boost_unavailable);
            String string3 = nearbyPeopleFragment.getString(R.string.turn_off_ninja_when_boost);
            alertDialogBuilder2.a_4.f = string3;
            alertDialogBuilder2.f(nearbyPeopleFragment.getString(R.string.ok_text), NoticeDismissListener.INSTANCE);
            alertDialogBuilder2.b();
            return;
        }
        // The boost sheet opens in the child manager only for an active account without ninja
        // mode. The inactive check comes first, so it takes priority.
        BoostFragment boostFragment = new BoostFragment();
        boostFragment.o(nearbyPeopleFragment.getChildFragmentManager(), BoostFragment.class.getSimpleName());
    }
}
