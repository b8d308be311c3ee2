/*
 * Replaces each upstream emission with the edit filter currently held by the fragment's
 * selectedFilter subject, so later stages act on the current selection rather than on the trigger
 * value.
 */
package app.imagepreview;

import java.util.Objects;

import io.reactivex.functions.Function;

/**
 * Maps any emission to the currently selected edit filter.
 */
public final class SelectedFilterMapper implements Function<Object, Object> {
    public final ImagePreviewFragment fragment;

    public SelectedFilterMapper(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object it) {
        ImagePreviewFragment image = this.fragment;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        Objects.requireNonNull(it, "it");
        Object selected = image.getSelectedFilter().getValue();
        // With no selection yet, getValue returns null and this throws NullPointerException, which
        // errors the stream.
        Objects.requireNonNull(selected);

        return (ImagePreviewViewModel.EditFilter)selected;
    }
}
