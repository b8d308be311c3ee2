/*
 * Starts a search on each emission: the current search box text becomes the view model's query,
 * then TRUE is sent on searchRequested.
 */
package app.home.nearby;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class SearchTextConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public SearchTextConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Objects.requireNonNull(nearbyPeopleFragment, "this$0");
        // The query is set before the signal, so anything reacting to searchRequested can already
        // read the new text.
        nearbyPeopleFragment.getViewModel().setSearchQuery(String.valueOf(nearbyPeopleFragment.getBinding().searchInput.getText()));
        nearbyPeopleFragment.getViewModel().searchRequested.onNext(Boolean.TRUE);
    }
}
