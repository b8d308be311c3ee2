package app.home.nearby;

import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import j.a.b0.h_2;

public final class LocationServicesMapper implements h_2 {
    public static final LocationServicesMapper INSTANCE = new LocationServicesMapper();

    @Override
    public final Object apply(Object obj) {
        GeoCode geoCode = (GeoCode) obj;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        m.r.c.k_2.e(geoCode, "it");
        // Null and false both map to false. Only an explicit true counts as location services on.
        return Boolean.valueOf(m.r.c.k_2.a(geoCode.getLocationServices(), Boolean.TRUE));
    }
}
