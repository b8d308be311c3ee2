/*
 * Maps one DTOPlace to its transform() result through a single stateless instance; a null place
 * throws NullPointerException.
 */
package app.data.repository.impl;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOPlace;

import io.reactivex.functions.Function;

import java.util.Objects;

public final class PlaceTransformer implements Function {
    public static final PlaceTransformer INSTANCE = new PlaceTransformer();

    @Override
    public Object apply(Object obj) {
        DTOPlace place = (DTOPlace) obj;
        Objects.requireNonNull(place, "it");
        return place.transform();
    }
}
