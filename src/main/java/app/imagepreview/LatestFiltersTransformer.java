package app.imagepreview;

import java.util.Objects;

/**
 * Combines the current selected filter with the filters state.
 */
public final class LatestFiltersTransformer implements j.a.r_2 {
    public final ImagePreviewFragment fragment;

    public LatestFiltersTransformer(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final j.a.q_2 a(j.a.n_2 fnFilters) {
        ImagePreviewFragment image = this.fragment;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        m.r.c.k_2.e(image, "this$0");
        m.r.c.k_2.e(fnFilters, "fnFilters");
        j.a.h0.a selectedFilter = image.selectedFilter;
        FilterValueLookup editFilters = new FilterValueLookup();
        // Throws NullPointerException if selectedFilter is not yet set, before anything is
        // subscribed.
        Objects.requireNonNull(selectedFilter);

        // Argument order matters: selectedFilter, then the FilterValueLookup combiner, then the
        // incoming fnFilters stream.
        j.a.c0.e.d.m0 joinUnordered = new j.a.c0.e.d.m0<>(selectedFilter, editFilters, fnFilters);
        m.r.c.k_2.b(joinUnordered, "withLatestFrom(other, Bi\u2026 combiner.invoke(t, u) })");
        return joinUnordered;
    }
}
