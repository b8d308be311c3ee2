package app.data.repository.impl;

import j.a.b0.Function;

import java.util.List;

import m.r.c.Intrinsics;

public final class DistinctSortedMessagesMapper implements Function {
    public static final DistinctSortedMessagesMapper INSTANCE = new DistinctSortedMessagesMapper();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.e(list, "msgs");
        // Messages are deduplicated by the MessageDistinctKeyMapper key before sorting, then
        // ordered by ChatMessageOrderComparator. Each result then passes through
        // OutboundMessageStamper.
        m.v.g_2 sequence = m.n.e_2.c(list);
        MessageDistinctKeyMapper selector = MessageDistinctKeyMapper.INSTANCE;
        Intrinsics.e(sequence, "$this$distinctBy");
        Intrinsics.e(selector, "selector");
        m.v.c distinct = new m.v.c(sequence, selector);
        ChatMessageOrderComparator comparator = ChatMessageOrderComparator.INSTANCE;
        Intrinsics.e(distinct, "$this$sortedWith");
        Intrinsics.e(comparator, "comparator");
        return j.a.e0.a.V0(j.a.e0.a.n0(new m.v.i_2(distinct, comparator), OutboundMessageStamper.INSTANCE));
    }
}
