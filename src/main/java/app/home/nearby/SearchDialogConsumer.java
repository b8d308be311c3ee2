/*
 * Opens a search dialog on each emission and picks which one from the nearby screen's search mode.
 */
package app.home.nearby;

import java.util.Objects;

import app.search.listeners.SearchingDialogFragment;
import app.search.listeners.SearchingListFragment;
import io.reactivex.functions.Consumer;

public final class SearchDialogConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public SearchDialogConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Objects.requireNonNull(nearbyPeopleFragment, "this$0");
        // Active search mode shows SearchingDialogFragment with request code 22; otherwise
        // SearchingListFragment opens with request code 17, so the nearby fragment can tell their
        // results apart.
        if (nearbyPeopleFragment.isSearchModeActive()) {
            Objects.requireNonNull(SearchingDialogFragment.Companion);
            SearchingDialogFragment searchingDialogFragment = new SearchingDialogFragment();
            searchingDialogFragment.show(nearbyPeopleFragment.getParentFragmentManager(), SearchingDialogFragment.class.getSimpleName());
            // Both dialogs are shown through the parent fragment manager and get the nearby
            // fragment as their target, which is how a result can reach it.
            searchingDialogFragment.setTargetFragment(nearbyPeopleFragment, 22);
            return;
        }
        Objects.requireNonNull(SearchingListFragment.Companion);
        SearchingListFragment searchingListFragment = new SearchingListFragment();
        searchingListFragment.show(nearbyPeopleFragment.getParentFragmentManager(), SearchingListFragment.class.getSimpleName());
        searchingListFragment.setTargetFragment(nearbyPeopleFragment, 17);
    }
}
