/*
 * Maps a list of nearby DTOs to a new list of their transform() results, in the same order, as an
 * RxJava map function shared through INSTANCE.
 */
package app.data.local.repository;

import com.tordatix.helium.datasource.local.room.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyMapper implements Function {
    public static final NearbyMapper INSTANCE = new NearbyMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "results");
        Iterable<DTOPeople.Nearby> results = list;
        // Sized to the input count, so 3 DTOs give a 3-element result with no resizing.
        Collection arrayList = new ArrayList(list.size());
        for (DTOPeople.Nearby nearby : results) {
            arrayList.add(nearby.transform());
        }
        return (List) arrayList;
    }
}
