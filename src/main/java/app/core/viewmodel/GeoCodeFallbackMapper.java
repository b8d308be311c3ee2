/*
 * Recovers a failed geocode stream by replacing the error with a single GeoCode built from two
 * FALSE flags and two null values; the throwable is discarded without being logged.
 */
package app.core.viewmodel;

import com.tordatix.helium.datamodel.GeoCode;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GeoCodeFallbackMapper implements Function<Throwable, Observable<GeoCode>> {
    /**
     * Holds no state, so this one instance serves every subscription.
     */
    public static final GeoCodeFallbackMapper INSTANCE = new GeoCodeFallbackMapper();

    @Override
    public final Observable<GeoCode> apply(Throwable throwable) {
        Boolean first;
        Boolean second = first = Boolean.FALSE;
        GeoCode geoCode = new GeoCode(first, second, null, null);
        return Observable.just(geoCode);
    }
}
