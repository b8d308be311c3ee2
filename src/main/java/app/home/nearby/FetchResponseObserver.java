/*
 * Sends each people-fetch response to one of two subjects on the view model: nearbyPeopleList gets
 * the response when it has data, and noNearbyPeople gets a signal when the data is empty.
 */
package app.home.nearby;

import java.util.Objects;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import io.reactivex.functions.Consumer;

public final class FetchResponseObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public FetchResponseObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        FetchPeopleResponse it = (FetchPeopleResponse) obj;
        Objects.requireNonNull(owner, "this$0");
        if (!it.getData().isEmpty()) {
            owner.nearbyPeopleList.onNext(it);
        } else {
            // A new plain Object is emitted only to mark the event; subscribers get no payload.
            owner.noNearbyPeople.onNext(new Object());
        }
    }
}
