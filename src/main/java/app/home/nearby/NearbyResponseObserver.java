package app.home.nearby;

import com.tordatix.helium.datamodel.FetchPeopleResponse;

import io.reactivex.functions.Consumer;

public final class NearbyResponseObserver implements Consumer<FetchPeopleResponse> {

    public final NearbyPeopleFragment fragment;

    public NearbyResponseObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(FetchPeopleResponse response) {
        NearbyPeopleFragment fragment = this.fragment;
        // The fragment runs the response through a TakeNearbyPeopleCoroutine instead of handling
        // it on this callback.
        fragment.takeNearbyPeopleList(response);
    }
}
