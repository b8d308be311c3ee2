/*
 * Runs when the go button confirms travel: it calls the repository's p() with the child fragment
 * manager, trims the saved previous locations when the list is full, then passes the chosen
 * location to updateLocations and its id to travelToLocation.
 */
package app.traveller;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.Location;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TravelToLocationClickListener implements DialogInterface.OnClickListener {
    public final LocationSearchFragment fragment;
    public final Location location;

    public TravelToLocationClickListener(final LocationSearchFragment fragment,
                                         final Location location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final LocationSearchFragment this_ = fragment;
        final Location $location = location;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        Intrinsics.e(this_, "this$0");
        Intrinsics.e($location, "$location");

        this_.getLocationRepository().p(this_.getChildFragmentManager(), "doLocationTravel");

        // When the saved list is full and this location is not in it, drop the last saved one
        if (this_.previousLocations.size() > 19) {
            Location it = null;

            final Iterator<Location> iterator = this_.previousLocations.iterator();
            while(iterator.hasNext()) {
                final Location next = iterator.next();
                // Ids are compared with a null-safe equality check.
                if (Intrinsics.areEqual(next.getId(), $location.getId())) {
                    it = next;
                    break;
                }
            }

            if (it == null) {
                this_.getViewModel().inputs.deleteLocation(this_.previousLocations
                        .get(this_.previousLocations.size() - 1));
            }
        }

        // The location is passed to updateLocations before the travel request is sent, both
        // through the view model's inputs.
        this_.getViewModel().inputs.updateLocations($location);
        this_.getViewModel().inputs.travelToLocation($location.getId());
    }
}
