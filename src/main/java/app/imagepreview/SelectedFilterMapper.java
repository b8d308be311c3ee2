package app.imagepreview;

import j.a.b0.h_2;

/**
 * Maps any emission to the currently selected edit filter.
 */
public final class SelectedFilterMapper implements h_2 {
    public final ImagePreviewFragment fragment;

    public SelectedFilterMapper(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The incoming value is only null-checked; the result is always the current selectedFilter
     * value.
     */
    @Override
    public final Object apply(Object it) {
        ImagePreviewFragment image = this.fragment;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        m.r.c.k_2.e(image, "this$0");
        m.r.c.k_2.e(it, "it");
        Object selected = image.selectedFilter.H();
        // Runs before the cast so that a missing selection is caught here.
        m.r.c.k_2.c(selected);

        return (ImagePreviewViewModel.EditFilter)selected;
    }
}
