package app.report;

public final class ComplaintTextFunction implements j.a.b0.h_2 {
    public static final ComplaintTextFunction INSTANCE = new ComplaintTextFunction();

    @Override
    public final Object apply(Object o) {
        b.m.a.d.d_2 event = (b.m.a.d.d_2) o;
        // Yields a String, which is the type CommentSubmitConsumer casts its input to.
        return event.d().toString();
    }
}
