package app.chat.ui;

/**
 * Reports prev and curr as equal only when both their f and their g fields match under k_2.a. A
 * difference in either field counts as a change.
 */
public final class ChatPairComparator implements j.a.b0.d_2 {
    public static final ChatPairComparator INSTANCE = new ChatPairComparator();

    @Override
    public final boolean a(Object o, Object o1) {
        m.f_2 filterState = (m.f_2) o;
        m.f_2 filterState2 = (m.f_2) o1;
        m.r.c.k_2.e(filterState, "prev");
        m.r.c.k_2.e(filterState2, "curr");
        return m.r.c.k_2.a(filterState.f, filterState2.f) && m.r.c.k_2.a(filterState.g, filterState2.g);
    }
}
