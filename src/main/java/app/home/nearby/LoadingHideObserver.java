package app.home.nearby;

import j.a.b0.Consumer;
import m.r.c.Intrinsics;

/**
 * The Boolean is ignored; every emission, true or false, passes false to owner.inputs.
 */
public final class LoadingHideObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public LoadingHideObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        Boolean it = (Boolean) obj;
        Intrinsics.e(owner, "this$0");
        owner.inputs.f(false);
    }
}
