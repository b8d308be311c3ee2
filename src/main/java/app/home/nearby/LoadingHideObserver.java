/*
 * Each emission of the Boolean stream it observes starts a new nearby-people fetch on the view
 * model. The value is ignored, so true and false both cause a refetch.
 */
package app.home.nearby;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class LoadingHideObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public LoadingHideObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        Boolean it = (Boolean) obj;
        Objects.requireNonNull(owner, "this$0");
        owner.getInputs().fetchNearbyPeople(false);
    }
}
