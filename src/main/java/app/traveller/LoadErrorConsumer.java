/*
 * Handles a failed location load: it calls the fragment repository's i() and then shows the
 * something_went_wrong_please_try_again string as a long toast.
 */
package app.traveller;

import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public LoadErrorConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final Throwable e = (Throwable) o;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;
        Intrinsics.e(this_, "this$0");
        this_.getLocationRepository().i();
        // The toast text is the same fixed resource for every error; the Throwable's details are
        // not shown.
        Toast.makeText(this_.getContext(), this_.getString(R.string.something_went_wrong_please_try_again),
                Toast.LENGTH_LONG).show();
    }
}
