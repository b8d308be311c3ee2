/*
 * Turns an upstream observable into a stream driven by age events from the shared event bus,
 * pairing each event's age with the latest upstream item through IntegerPairCombiner.
 */
package app.settings;

import app.api.events.EventBus;
import app.event.model.AgeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class AgeEventSourceFactory implements ObservableTransformer {
    public static final AgeEventSourceFactory INSTANCE = new AgeEventSourceFactory();

    @Override
    public final ObservableSource apply(Observable observable) {
        Observable ageEvents = EventBus.INSTANCE.listen(AgeEvent.class).map(AgeEventMapper.INSTANCE);
        // withLatestFrom drops age events that arrive before the upstream has emitted, so the
        // upstream must emit first for any output.
        IntegerPairCombiner combiner = new IntegerPairCombiner<>();
        // Combine each age event with the latest value of the upstream
        Observable result = ageEvents.withLatestFrom(observable, combiner);
        return result;
    }
}
