/*
 * Turns an upstream observable into a stream of clicks on the owning SettingsFragment's gender
 * field, each combined with that upstream's latest value. The binding is looked up when apply
 * runs.
 */
package app.settings;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class GenderClickDebounceTransformer implements ObservableTransformer {
    /**
     * Kept so that apply can reach the fragment's binding.
     */
    public final SettingsFragment owner;

    @Override
    public final ObservableSource apply(Observable observable) {
        SettingsFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // At most one click per 250 ms
        Observable genderClicks = RxView.clicks(settingsFragment.getBinding().txtGender).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // Clicks before the upstream's first value are dropped by withLatestFrom; each later click
        // is paired by MeCombiner with the newest upstream value, and upstream emissions alone
        // produce nothing.
        Observable withLatestFrom = genderClicks.withLatestFrom(observable, new MeCombiner());
        ObservableSource observableSource = (ObservableSource) withLatestFrom;
        return observableSource;
    }

    public GenderClickDebounceTransformer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
