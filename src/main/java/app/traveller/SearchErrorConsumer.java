/*
 * Handles a failed location search: it logs the error under the fragment's tag, empties the
 * suggestion list and, only when the fragment's searchSubmitted flag is set, shows an alert with
 * the no-location message and an OK button that just dismisses it.
 */
package app.traveller;

import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public SearchErrorConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final Throwable e = (Throwable) o;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        Log.e(this_.tag, "errorSearchLocations()", e);
        this_.suggestionAdapter.updateLocations(kotlin.collections.CollectionsKt.emptyList());
        // With the flag unset the failure stays silent apart from the log and the cleared
        // suggestions.
        if (this_.searchSubmitted) {
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this_.requireContext(),
                    R.style.AlertDialogTheme);

            builder.setMessage(R.string.no_location_message);
            builder.setPositiveButton(R.string.ok_text, DismissDialogClickListener.INSTANCE);
            builder.show();
        }
    }
}
