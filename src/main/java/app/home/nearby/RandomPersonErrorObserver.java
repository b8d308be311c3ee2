package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer for random-person lookup errors in the nearby fragment: it logs the throwable and
 * shows a short generic retry toast.
 */
public final class RandomPersonErrorObserver implements Consumer<Throwable> {

    public final NearbyPeopleFragment fragment;

    public RandomPersonErrorObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(fragment.simpleName, "takeErrorGetRandomPerson()", throwable);
        // requireContext throws if the fragment is detached by the time the error arrives.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
    }
}
