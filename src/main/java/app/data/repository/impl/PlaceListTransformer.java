package app.data.repository.impl;

import com.tordatix.helium.datasource.network.retrofit.dto.DTONearbyPlaceSearchResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace;

import j.a.b0.Function;

import java.util.ArrayList;

import m.r.c.Intrinsics;

public final class PlaceListTransformer implements Function {
    public static final PlaceListTransformer INSTANCE = new PlaceListTransformer();

    /**
     * The output keeps the order of getResults(). An empty results list gives an empty ArrayList,
     * and a null element fails at its transform() call.
     */
    @Override
    public Object apply(Object obj) {
        DTONearbyPlaceSearchResponse response = (DTONearbyPlaceSearchResponse) obj;
        Intrinsics.e(response, "results");
        Iterable<DTOPlace> results = response.getResults();
        ArrayList arrayList = new ArrayList(j.a.e0.a.w(results, 10));
        for (DTOPlace place : results) {
            arrayList.add(place.transform());
        }
        return arrayList;
    }
}
