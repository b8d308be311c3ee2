/*
 * Turns an upstream observable into a stream of Gender events from the shared EventBus, each
 * combined by PairCombiner with the upstream's latest value.
 */
package app.settings;

import app.api.events.EventBus;
import app.register.Gender;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class SubscriptionStateTransformer implements ObservableTransformer {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final SubscriptionStateTransformer INSTANCE = new SubscriptionStateTransformer();

    @Override
    public final ObservableSource apply(Observable observable) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        EventBus eventBus = EventBus.instance;
        // Only Gender events produce output. Upstream emissions just replace the remembered value,
        // and events that arrive before the first upstream value are dropped.
        Observable withLatestFrom = eventBus.eventsOf(Gender.class).withLatestFrom(observable, new PairCombiner());
        ObservableSource observableSource = (ObservableSource) withLatestFrom;
        return observableSource;
    }
}
