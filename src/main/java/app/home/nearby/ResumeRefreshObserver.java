package app.home.nearby;

import androidx.lifecycle.Lifecycle;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that asks the nearby view model to resume on any emission, but only while the
 * fragment is at least resumed.
 */
public final class ResumeRefreshObserver implements Consumer<Object> {

    public final NearbyPeopleFragment fragment;

    public ResumeRefreshObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        // Emissions that arrive while the fragment is paused or stopped are dropped, not queued.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.getViewModel().getInputs().resume();
        }
    }
}
