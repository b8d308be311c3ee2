/*
 * Stateless Rx mapper that turns a GeoCode into a Boolean, which is true only when its
 * location-services value is exactly TRUE; null or FALSE maps to false.
 */
package app.home.nearby;

import java.util.Objects;

import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import io.reactivex.functions.Function;

public final class LocationServicesMapper implements Function {
    public static final LocationServicesMapper INSTANCE = new LocationServicesMapper();

    @Override
    public final Object apply(Object obj) {
        GeoCode geoCode = (GeoCode) obj;
        Objects.requireNonNull(geoCode, "it");
        return Boolean.valueOf(Objects.equals(geoCode.getLocationServices(), Boolean.TRUE));
    }
}
