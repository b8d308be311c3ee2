/*
 * Forwards a slider adjustment to the image preview's view model: each emitted pair carries a
 * filter and a value, which are unpacked and handed to the listener's setFilterValue.
 */
package app.imagepreview;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class AdjustmentConsumer implements Consumer<Object> {
    public final ImagePreviewFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ImagePreviewFragment owner = this.owner;
        // The cast throws ClassCastException unless the emitted item is a kotlin Pair.
        Pair pair = (Pair) obj;
        ImagePreviewViewModel.EditFilter filterType = (ImagePreviewViewModel.EditFilter) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        owner.getViewModel().getListener().setFilterValue(filterType, intValue);
    }

    public AdjustmentConsumer(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
