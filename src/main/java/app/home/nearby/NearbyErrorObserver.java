package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer for nearby-people fetch errors: it logs the error, shows a generic retry toast and
 * re-attaches the list's scroll listener.
 */
public final class NearbyErrorObserver implements Consumer<Throwable> {

    public final NearbyPeopleFragment fragment;

    public NearbyErrorObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(fragment.simpleName, "takeErrorFetchNearbyPeople()", throwable);
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
        // Clearing first leaves only the fragment's own scroll listener attached, however many
        // errors arrive; any other scroll listeners on the list are removed as well.
        fragment.getBinding().recyclerView.clearOnScrollListeners();
        fragment.getBinding().recyclerView.addOnScrollListener(fragment.onScrollListener);
    }
}
