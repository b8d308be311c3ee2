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
        // Passes the response and fragment to a new TakeNearbyPeopleCoroutine instead of handling
        // it on this callback.
        f.r.t.a(fragment).h(new TakeNearbyPeopleCoroutine(response, fragment, null));
    }
}
