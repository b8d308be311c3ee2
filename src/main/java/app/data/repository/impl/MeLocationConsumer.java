/*
 * Saves each emitted Me into the Me repository's preferences, together with the location fixed
 * when this consumer was built.
 */
package app.data.repository.impl;

import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class MeLocationConsumer implements Consumer<Me> {
    public final MeRepositoryImpl meRepository;

    public final GeoCode location;

    public MeLocationConsumer(MeRepositoryImpl meRepositoryImpl, GeoCode geoCode) {
        this.meRepository = meRepositoryImpl;
        this.location = geoCode;
    }

    @Override
    public void accept(Me me) {
        MeRepositoryImpl meRepositoryImpl = this.meRepository;
        GeoCode geoCode = this.location;
        Objects.requireNonNull(meRepositoryImpl, "this$0");
        // The location is checked before either write, so a null location leaves both untouched.
        Objects.requireNonNull(geoCode, "$location");
        meRepositoryImpl.getPreference().setMe(me);
        // This runs after setMe, so a failure there skips the location; every emission stores the
        // same location again.
        meRepositoryImpl.getPreference().setLastLocation(geoCode);
    }
}
