/*
 * Maps an edit-filter emission to a starting slider value. It reads the fragment's current
 * selected filter rather than the emitted one: the first enum constant gives 0 and the next four
 * give 50.
 */
package app.imagepreview;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;

public final class EditSubtitleMapper implements Function<ImagePreviewViewModel.EditFilter, Integer> {
    public final ImagePreviewFragment owner;

    @Override // io.reactivex.functions.Function
    public final Integer apply(ImagePreviewViewModel.EditFilter filterType) {
        ImagePreviewFragment owner = this.owner;
        // The argument is ignored and the current selectedFilter value decides; a null value
        // fails on ordinal().
        Object current = owner.getSelectedFilter().getValue();
        int ordinal = ((ImagePreviewViewModel.EditFilter) current).ordinal();
        int value = 50;
        if (ordinal != 0) {
            // Any ordinal past 4 throws NoWhenBranchMatchedException, so a new EditFilter constant
            // also needs a case here.
            if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            value = 0;
        }
        return value;
    }

    public EditSubtitleMapper(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
