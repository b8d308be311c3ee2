package app.home.nearby;

import android.util.Log;

import j.a.b0.e_2;

public final class PromptAcceptedConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public PromptAcceptedConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        m.r.c.k_2.e(nearbyPeopleFragment, "this$0");
        Log.d(nearbyPeopleFragment.simpleName, "takePromptAttemptHeliumPopAccepted()");
        // Accepting the prompt only logs and vibrates. The emitted value itself is ignored.
        nearbyPeopleFragment.doVibrate();
    }
}
