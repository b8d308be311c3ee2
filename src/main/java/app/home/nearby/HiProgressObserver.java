package app.home.nearby;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that copies the hi-people fetch progress flag onto the pull-to-refresh spinner and
 * logs each value.
 */
public final class HiProgressObserver implements Consumer<Boolean> {

    public final HiPeopleFragment fragment;

    public HiProgressObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean inProgress) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeProgressFetchHiPeople() -> inProgress = ", inProgress));
        // true starts the spinner and false stops it; a null flag throws when it is unboxed.
        fragment.getBinding().refreshLayout.setRefreshing(inProgress);
    }
}
