package app.chat.ui;

/**
 * Passes any string of length one or more, including whitespace-only text.
 */
public final class NonEmptyStringPredicate implements j.a.b0.i_2 {

    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object obj) {
        String text = (String) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.k_2.e(text, "it");
        return text.length() > 0;
    }
}
