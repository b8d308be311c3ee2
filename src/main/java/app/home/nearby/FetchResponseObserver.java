package app.home.nearby;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import j.a.b0.Consumer;
import m.r.c.Intrinsics;

/**
 * Routes the fetch result by whether its data is empty.
 */
public final class FetchResponseObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public FetchResponseObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        FetchPeopleResponse it = (FetchPeopleResponse) obj;
        Intrinsics.e(owner, "this$0");
        // A non-empty list goes to nearbyPeopleList; an empty one only signals noNearbyPeople with
        // a fresh placeholder object.
        if (!it.getData().isEmpty()) {
            owner.nearbyPeopleList.d(it);
        } else {
            owner.noNearbyPeople.d(new Object());
        }
    }
}
