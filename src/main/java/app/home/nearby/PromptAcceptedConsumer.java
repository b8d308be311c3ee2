/*
 * Rx consumer that, on every emission, logs under the nearby screen's tag and makes the fragment
 * vibrate through doVibrate; it reads nothing from the emitted value.
 */
package app.home.nearby;

import java.util.Objects;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class PromptAcceptedConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public PromptAcceptedConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Objects.requireNonNull(nearbyPeopleFragment, "this$0");
        Log.d(nearbyPeopleFragment.simpleName, "takePromptAttemptHeliumPopAccepted()");
        nearbyPeopleFragment.doVibrate();
    }
}
