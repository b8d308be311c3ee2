package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer for hi-people fetch errors: it logs the throwable under the fragment's tag and shows
 * a short generic retry toast.
 */
public final class HiErrorObserver implements Consumer<Throwable> {

    public final HiPeopleFragment fragment;

    public HiErrorObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e(fragment.simpleName, "takeErrorFetchHiPeople()", throwable);
        // requireContext throws if the fragment has detached before the error is delivered.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
    }
}
