/*
 * Drives the fragment's pull-to-refresh spinner from the progress flag of the nearby-people fetch.
 */
package app.home.nearby;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRefreshObserver implements Consumer {

    public final NearbyPeopleFragment owner;

    public ProgressRefreshObserver(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment owner = this.owner;
        boolean inProgress = (Boolean) obj;
        NearbyAdapter adapter = owner.adapter;
        if (adapter != null) {
            // While the adapter shows its loading prompt, the spinner is turned off whatever the
            // flag says, so the two loading signs never show together.
            if (adapter.displayLoadingPrompt) {
                owner.getBinding().refreshLayout.setRefreshing(false);
                return;
            }
            Log.d(owner.simpleName, Intrinsics.stringPlus("takeProgressFetchNearbyPeople() -> inProgress = ", Boolean.valueOf(inProgress)));
            // Otherwise the spinner follows the flag: true shows it and false hides it.
            if (inProgress) {
                owner.getBinding().refreshLayout.setRefreshing(true);
            } else if (!inProgress) {
                owner.getBinding().refreshLayout.setRefreshing(false);
            }
        } else {
            // If the adapter was never assigned, this throws Kotlin's uninitialized-property
            // exception for adapter.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
