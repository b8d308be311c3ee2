/*
 * Resets the location search on each emission: empties the search text field, clears the
 * suggestions, and shows the previous-locations list again unless it holds no locations.
 */
package app.traveller;

import android.widget.EditText;

import com.appsflyer.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public ClearSearchConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        Intrinsics.e(this_, "this$0");

        EditText editTextField = this_.getBinding25().searchView.findViewById(R.id.search_src_text);
        editTextField.setText("");
        this_.suggestionAdapter.updateLocations(kotlin.collections.CollectionsKt.emptyList());

        // 8 is View.GONE and 0 is View.VISIBLE, so an empty list keeps the section hidden.
        this_.getBinding25().previousLocationsLayout.setVisibility(this_.previousLocations.isEmpty() ? 8 : 0);
    }
}
