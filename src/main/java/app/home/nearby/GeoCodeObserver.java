/*
 * Each time a GeoCode arrives, asks the view model's inputs to fetch nearby people again. The
 * code's value is never read; only its arrival matters.
 */
package app.home.nearby;

import java.util.Objects;

import com.tordatix.helium.datamodel.GeoCode;

import io.reactivex.functions.Consumer;

public final class GeoCodeObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public GeoCodeObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        GeoCode it = (GeoCode) obj;
        Objects.requireNonNull(owner, "this$0");
        owner.getInputs().fetchNearbyPeople(false);
    }
}
