/*
 * Turns an emitted message list into a new list with duplicates removed and ordered by
 * ChatMessageOrderComparator, with each message passed through OutboundMessageStamper.
 */
package app.data.repository.impl;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DistinctSortedMessagesMapper implements Function {
    public static final DistinctSortedMessagesMapper INSTANCE = new DistinctSortedMessagesMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "msgs");
        Sequence sequence = CollectionsKt.asSequence(list);
        MessageDistinctKeyMapper selector = MessageDistinctKeyMapper.INSTANCE;
        // distinctBy keeps the first message for each key, so input order decides which duplicate
        // survives.
        Sequence distinct = SequencesKt.distinctBy(sequence, selector);
        ChatMessageOrderComparator comparator = ChatMessageOrderComparator.INSTANCE;
        // The sequence steps are lazy and run once, when toList collects them; an empty input
        // gives an empty list.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.sortedWith(distinct, comparator), OutboundMessageStamper.INSTANCE));
    }
}
