/*
 * Asks for confirmation before travelling to a location: each emission builds a themed alert
 * titled with the location's city and showing the given text, whose cancel button just dismisses
 * and whose go button starts travel through TravelToLocationClickListener.
 */
package app.traveller;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Location;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LocationConfirmConsumer implements Consumer {
    public final Location location;
    public final LocationSearchFragment fragment;
    public final String text;

    public LocationConfirmConsumer(final LocationSearchFragment fragment,
                                   final Location location,
                                   final String text) {
        this.fragment = fragment;
        this.location = location;
        this.text = text;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final Location $location = location;
        final String $text = text;
        Intrinsics.e(this_, "this$0");
        Intrinsics.e($location, "$location");
        Intrinsics.e($text, "$text");

        // requireContext throws IllegalStateException if the fragment is not attached when the
        // emission arrives.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this_.requireContext(),
                R.style.AlertDialogTheme);

        builder.setTitle($location.getCity());
        builder.setMessage($text);

        builder.setNegativeButton(R.string.cancel_text, CancelDialogClickListener.INSTANCE);

        // The same fragment and location are passed on, so the go button acts on the location
        // named in the title.
        builder.setPositiveButton(R.string.go_text, new TravelToLocationClickListener(this_, $location));

        builder.show();
    }
}
