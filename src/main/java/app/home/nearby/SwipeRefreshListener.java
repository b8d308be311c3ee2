package app.home.nearby;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for nearby people: it stops the spinner at once, stores the search box
 * text as the query and asks for a new fetch.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NearbyPeopleFragment fragment;

    public SwipeRefreshListener(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The spinner is turned off before the fetch starts, so this pull does not leave it
        // running.
        fragment.getBinding().refreshLayout.setRefreshing(false);
        // The query is set before fetchNearbyPeople is called; String.valueOf turns a null text
        // into the word null.
        fragment.getViewModel().setSearchQuery(String.valueOf(fragment.getBinding().searchInput.getText()));
        fragment.getViewModel().getInputs().fetchNearbyPeople(false);
    }
}
