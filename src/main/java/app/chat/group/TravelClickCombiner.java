/*
 * The click only triggers the emission; its value is dropped and the flag is returned unchanged.
 */
package app.chat.group;

import io.reactivex.functions.BiFunction;

/**
 * Pairs a travel button click with the latest travel flag and passes on only the flag, which is
 * what TravelDialogConsumer reads.
 */
public final class TravelClickCombiner<T, U> implements BiFunction<T, U, U> {
    @Override
    public final U apply(T click, U hasTravel) {
        return hasTravel;
    }
}
