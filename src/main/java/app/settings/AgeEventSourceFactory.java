package app.settings;

import app.api.events.EventBus;
import app.event.model.AgeEvent;

import j.a.Observable;
import j.a.ObservableSource;
import j.a.ObservableTransformer;
import j.a.c0.e.d.ObservableWithLatestFrom;

/**
 * Emits only when an age event arrives. Upstream values only set the latest value, so age events
 * before the first upstream value are dropped.
 */
public final class AgeEventSourceFactory implements ObservableTransformer {
    public static final AgeEventSourceFactory INSTANCE = new AgeEventSourceFactory();

    @Override
    public final ObservableSource apply(Observable observable) {
        Observable ageEvents = EventBus.INSTANCE.listen(AgeEvent.class).map(AgeEventMapper.INSTANCE);
        PairBiFunction combiner = new PairBiFunction<>();
        // Combine each age event with the latest value of the upstream
        ObservableWithLatestFrom result = new ObservableWithLatestFrom<>(ageEvents, combiner, observable);
        return result;
    }
}
