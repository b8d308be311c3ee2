package app.home.nearby;

import com.tordatix.helium.datamodel.GeoCode;

import j.a.b0.Consumer;
import m.r.c.Intrinsics;

/**
 * The GeoCode value is ignored; every emission only passes false to owner.inputs.
 */
public final class GeoCodeObserver implements Consumer {

    public final NearbyPeopleViewModel owner;

    public GeoCodeObserver(NearbyPeopleViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleViewModel owner = this.owner;
        GeoCode it = (GeoCode) obj;
        Intrinsics.e(owner, "this$0");
        owner.inputs.f(false);
    }
}
