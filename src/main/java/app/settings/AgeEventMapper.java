/*
 * Maps each AgeEvent in a stream to its age; the single shared instance works because it holds no
 * state.
 */
package app.settings;

import app.event.model.AgeEvent;

import io.reactivex.functions.Function;

public final class AgeEventMapper implements Function {
    public static final AgeEventMapper INSTANCE = new AgeEventMapper();

    @Override
    public final Object apply(Object value) {
        AgeEvent event = (AgeEvent) value;
        return event.getAge();
    }
}
