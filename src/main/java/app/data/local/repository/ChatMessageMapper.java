/*
 * Turns a list of chat message DTOs into a new list of their transform() results, in the same
 * order, for RxJava mapping through the shared INSTANCE.
 */
package app.data.local.repository;

import com.tordatix.helium.datasource.local.room.dto.DTOChatMessage;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageMapper implements Function {
    public static final ChatMessageMapper INSTANCE = new ChatMessageMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "chat");
        Iterable<DTOChatMessage> messages = list;
        // Presized to the input, so an empty list yields an empty list and filling never resizes.
        Collection arrayList = new ArrayList(list.size());
        for (DTOChatMessage message : messages) {
            arrayList.add(message.transform());
        }
        return (List) arrayList;
    }
}
