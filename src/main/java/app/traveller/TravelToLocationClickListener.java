package app.traveller;

import java.util.Objects;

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

        Objects.requireNonNull(this_, "this$0");
        Objects.requireNonNull($location, "$location");

        // The progress indicator is shown before the list update and travel request below.
        this_.getProgressIndicator().show(this_.getChildFragmentManager(), "doLocationTravel");

        // When the saved list is full and this location is not in it, drop the last saved one
        if (this_.previousLocations.size() > 19) {
            Location it = null;

            final Iterator<Location> iterator = this_.previousLocations.iterator();
            while(iterator.hasNext()) {
                final Location next = iterator.next();
                // Entries are compared by id, so a location already saved never triggers a
                // deletion.
                if (Objects.equals(next.getId(), $location.getId())) {
                    it = next;
                    break;
                }
            }

            if (it == null) {
                this_.getViewModel().getInputs().deleteLocation(this_.previousLocations
                        .get(this_.previousLocations.size() - 1));
            }
        }

        // Runs for every confirmed location, whether or not an entry was deleted.
        this_.getViewModel().getInputs().updateLocations($location);
        this_.getViewModel().getInputs().travelToLocation($location.getId());
    }
}
