/*
 * Error sink for removing a hi entry: it logs the Throwable under the fragment's tag, then shows
 * the same short generic retry toast whatever the error type, so the user sees no detail of the
 * failure.
 */
package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class HiPeopleRemoveErrorConsumer implements Consumer {
    public final HiPeopleFragment fragment;

    public HiPeopleRemoveErrorConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        Throwable error = (Throwable) obj;
        Log.e(hiPeopleFragment.simpleName, "takeErrorRemoveHiPeople()", error);
        Toast.makeText(hiPeopleFragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }
}
