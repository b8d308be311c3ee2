/*
 * Records each Me from the stream in the Me repository's preferences.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class MeForwardConsumerK implements Consumer<Me> {
    public final MeRepositoryImpl meRepository;

    public MeForwardConsumerK(MeRepositoryImpl meRepositoryImpl) {
        this.meRepository = meRepositoryImpl;
    }

    @Override
    public void accept(Me me) {
        MeRepositoryImpl meRepositoryImpl = this.meRepository;
        Objects.requireNonNull(meRepositoryImpl, "this$0");
        // A null captured repository throws NullPointerException before the write; otherwise the
        // new Me replaces the stored one.
        meRepositoryImpl.getPreference().setMe(me);
    }
}
