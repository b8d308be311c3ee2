package app.imagepreview;

/**
 * Returns whether the emitted index is one of 0, 1, 2 or 3.
 */
public final class ValidTabPredicate implements j.a.b0.i_2 {
    public static final ValidTabPredicate INSTANCE = new ValidTabPredicate();

    public ValidTabPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        Integer it = (Integer) o;
        ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        m.r.c.k_2.e(it, "it");
        // The array lists the only accepted tab indices; a new tab needs its index added here.
        return j.a.e0.a.y(new Integer[]{0, 1, 2, 3}, it);
    }
}
