package app.home.nearby;

import android.util.Log;

import j.a.b0.e_2;

public final class NoNearbyPeopleConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public NoNearbyPeopleConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        m.r.c.k_2.e(nearbyPeopleFragment, "this$0");
        Log.d(nearbyPeopleFragment.simpleName, "takeNoNearbyPeople()");
        f.r.t.a(nearbyPeopleFragment).h(new NoNearbyPeopleTask(nearbyPeopleFragment, null));
    }
}
