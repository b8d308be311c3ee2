package app.imagepreview;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class AdjustmentConsumer implements Consumer<Object> {
    public final EditorFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EditorFragment owner = this.owner;
        // Expects a pair of filter type and Number, else ClassCastException; the value is
        // truncated to int before the update.
        Pair pair = (Pair) obj;
        FilterViewModel.FilterType filterType = (FilterViewModel.FilterType) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        owner.getViewModel().filterValues.update(filterType, intValue);
    }

    public AdjustmentConsumer(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }
}
