/*
 * Turns an upstream observable into a stream driven by SeekingEvent posts on the shared EventBus.
 * Each event is mapped by SortedSetMapper and then combined by SortedSetPairCombiner with the
 * upstream's latest value.
 */
package app.settings;

import app.api.events.EventBus;
import app.event.model.SeekingEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class SeekingGendersTransformer implements ObservableTransformer {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SeekingGendersTransformer INSTANCE = new SeekingGendersTransformer();

    @Override
    public final ObservableSource apply(Observable observable) {
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        EventBus eventBus = EventBus.instance;
        Observable tMap = eventBus.eventsOf(SeekingEvent.class).map(SortedSetMapper.INSTANCE);
        // withLatestFrom drops events posted before the upstream first emits, and upstream values
        // only update what later events are paired with.
        Observable withLatestFrom = tMap.withLatestFrom(observable, new SortedSetPairCombiner());
        ObservableSource observableSource = (ObservableSource) withLatestFrom;
        return observableSource;
    }
}
