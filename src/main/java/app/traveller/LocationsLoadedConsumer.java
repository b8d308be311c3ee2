/*
 * Applies the loaded list of previously used locations: it keeps the list on the fragment, hands
 * it to the previous-locations adapter and shows that section only when it is not empty.
 */
package app.traveller;

import com.tordatix.helium.datamodel.Location;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LocationsLoadedConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public LocationsLoadedConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final List<Location> locations = (List<Location>) o;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        Intrinsics.e(this_, "this$0");
        Intrinsics.d(locations, "locations");
        // Other handlers read this field later: ClearSearchConsumer for the section's visibility
        // and TravelToLocationClickListener for its 20-entry check.
        this_.previousLocations = locations;

        this_.previousAdapter.updateLocations(locations);
        this_.getBinding25().previousLocationsLayout.setVisibility(locations.isEmpty() ? 8 : 0);
    }
}
