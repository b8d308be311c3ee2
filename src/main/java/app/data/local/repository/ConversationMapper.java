/*
 * Converts a list of conversation DTOs into a new list of each one's transform() result, keeping
 * input order; the stateless INSTANCE serves as an RxJava map function.
 */
package app.data.local.repository;

import com.tordatix.helium.datasource.local.room.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationMapper implements Function {
    public static final ConversationMapper INSTANCE = new ConversationMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "results");
        Iterable<DTOPeople.Conversation> results = list;
        Collection arrayList = new ArrayList(list.size());
        // A null element throws NullPointerException here and fails the whole mapping; a duplicate
        // element is transformed twice.
        for (DTOPeople.Conversation conversation : results) {
            arrayList.add(conversation.transform());
        }
        return (List) arrayList;
    }
}
