/*
 * Error sink for loading the hi people list: it logs the Throwable under the fragment's tag and
 * shows a generic retry toast, whatever the error is.
 */
package app.home.nearby;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class HiPeopleErrorConsumer implements Consumer {
    public final HiPeopleFragment fragment;

    public HiPeopleErrorConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        Throwable error = (Throwable) obj;
        Log.e(hiPeopleFragment.simpleName, "takeErrorReportHiPeople()", error);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(hiPeopleFragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }
}
