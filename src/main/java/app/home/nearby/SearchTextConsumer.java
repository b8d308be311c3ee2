package app.home.nearby;

import j.a.b0.e_2;

public final class SearchTextConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public SearchTextConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        m.r.c.k_2.e(nearbyPeopleFragment, "this$0");
        // The query is stored before the request flag is raised, so whatever reacts to the request
        // reads the current text.
        nearbyPeopleFragment.getViewModel().searchText = String.valueOf(nearbyPeopleFragment.getBinding().searchEditText.getText());
        nearbyPeopleFragment.getViewModel().searchRequested.f(Boolean.TRUE);
    }
}
