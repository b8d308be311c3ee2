package app.settings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;
import java.util.concurrent.TimeUnit;

public final class AgeClickDebounceTransformer implements ObservableTransformer {
    public final SettingsFragment owner;

    @Override
    public final ObservableSource apply(Observable observable) {
        SettingsFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // At most one click per 250 ms
        Observable ageClicks = b.k.a.f.a.h(settingsFragment.getBinding8().txtAge).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // MeSecondCombiner pairs each debounced age click with the latest upstream item. Clicks
        // made before upstream has emitted are dropped.
        Observable withLatestFrom = new ObservableWithLatestFrom(ageClicks, new MeSecondCombiner(), observable);
        ObservableSource observableSource = (ObservableSource) withLatestFrom;
        return observableSource;
    }

    public AgeClickDebounceTransformer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
