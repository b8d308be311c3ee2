/*
 * Maps a list of Hi DTOs to a new list of their transform() results in input order, used through
 * its single stateless INSTANCE as an RxJava function.
 */
package app.data.local.repository;

import com.tordatix.helium.datasource.local.room.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HiListMapper implements Function {
    public static final HiListMapper INSTANCE = new HiListMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "results");
        Iterable<DTOPeople.Hi> results = list;
        Collection arrayList = new ArrayList(list.size());
        for (DTOPeople.Hi hi : results) {
            arrayList.add(hi.transform());
        }
        // The input list is left unchanged; callers get a separate list.
        return (List) arrayList;
    }
}
