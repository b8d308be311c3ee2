/*
 * Shows search results: each emitted list replaces the suggestions, and the previous-locations
 * section is hidden.
 */
package app.traveller;

import com.tordatix.helium.datamodel.Location;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SearchResultsConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public SearchResultsConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final List<Location> locations = (List<Location>) o;

        this_.suggestionAdapter.updateLocations(locations);
        // 8 is View.GONE; the section is hidden even when the results list is empty.
        this_.getBinding25().previousLocationsLayout.setVisibility(8);
    }
}
