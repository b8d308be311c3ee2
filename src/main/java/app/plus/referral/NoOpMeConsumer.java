package app.plus.referral;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared instance serves every subscription.
 */
public final class NoOpMeConsumer implements Consumer {
    public static final NoOpMeConsumer INSTANCE = new NoOpMeConsumer();

    @Override
    public final void accept(Object obj) {
        // The emitted user is not needed here
    }
}
