package app.home.nearby;

import j.a.b0.e_2;

public final class UpgradeStateConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public UpgradeStateConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        boolean hasUpgrade = (Boolean) obj;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        // The emission must be a non-null Boolean, because it is unboxed before being handed on.
        nearbyPeopleFragment.takeHasExtraPeopleUpgrade(hasUpgrade);
    }
}
