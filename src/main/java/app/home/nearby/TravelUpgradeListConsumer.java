package app.home.nearby;

import android.util.Log;

import java.util.List;
import java.util.Objects;

import j.a.b0.e_2;

public final class TravelUpgradeListConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public TravelUpgradeListConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        m.f_2 pair = (m.f_2) obj;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        Objects.requireNonNull(nearbyPeopleFragment);
        // The pair holds the travel flag first and the people list second. Both are only logged.
        boolean hasTravelUpgrade = (Boolean) pair.f;
        List list = (List) pair.g;
        Log.d(nearbyPeopleFragment.simpleName, "takeHasTravelUpgradeNearbyPeopleList() -> hasTravelUpgrade = " + hasTravelUpgrade);
        Log.d(nearbyPeopleFragment.simpleName, m.r.c.k_2.j("takeHasTravelUpgradeNearbyPeopleList() -> fnList.size = ", Integer.valueOf(list.size())));
        // Every emission schedules a scroll to the top, whatever the flag or the list size.
        f.r.t.a(nearbyPeopleFragment).j(new ScrollToTopCoroutine(nearbyPeopleFragment, null));
    }
}
