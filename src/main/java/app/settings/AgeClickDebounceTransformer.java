/*
 * Turns an upstream observable into a stream of clicks on the owning SettingsFragment's age field,
 * each combined with that upstream's latest value. The fragment's binding is read when apply runs,
 * not when the transformer is built.
 */
package app.settings;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class AgeClickDebounceTransformer implements ObservableTransformer {
    /**
     * Held for the transformer's whole life so that apply can reach the fragment's binding.
     */
    public final SettingsFragment owner;

    @Override
    public final ObservableSource apply(Observable observable) {
        SettingsFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // At most one click per 250 ms
        Observable ageClicks = RxView.clicks(settingsFragment.getBinding().txtAge).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // withLatestFrom drops any click that arrives before the upstream has emitted once; each
        // later click is combined by MeSecondCombiner with the most recent upstream value, and
        // upstream emissions alone never produce output.
        Observable withLatestFrom = ageClicks.withLatestFrom(observable, new MeSecondCombiner());
        ObservableSource observableSource = (ObservableSource) withLatestFrom;
        return observableSource;
    }

    public AgeClickDebounceTransformer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
