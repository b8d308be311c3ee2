/*
 * Maps a nearby-place search response to a new ArrayList holding each DTOPlace's transform()
 * result, in the order results gives them.
 */
package app.data.repository.impl;

import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

import java.util.Objects;

public final class PlaceListTransformer implements Function {
    public static final PlaceListTransformer INSTANCE = new PlaceListTransformer();

    @Override
    public Object apply(Object obj) {
        DTONearbyPlaceSearchResponse response = (DTONearbyPlaceSearchResponse) obj;
        Objects.requireNonNull(response, "results");
        Iterable<DTOPlace> results = response.getResults();
        // Capacity is the result count when results is a Collection, otherwise 10; for example,
        // three results give capacity 3.
        ArrayList arrayList = new ArrayList(results instanceof Collection ? ((Collection<?>) results).size() : 10);
        // A null element throws NullPointerException when transform() is called on it.
        for (DTOPlace place : results) {
            arrayList.add(place.transform());
        }
        return arrayList;
    }
}
