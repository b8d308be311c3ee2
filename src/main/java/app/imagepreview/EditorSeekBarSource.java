package app.imagepreview;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class EditorSeekBarSource implements ObservableTransformer {
    public final EditorFragment owner;

    /* Pairs each user change of the seek bar with the latest edited filter */
    @Override // io.reactivex.ObservableTransformer
    public final ObservableSource apply(Observable fnEditSub) {
        EditorFragment owner = this.owner;
        AppCompatSeekBar seekBar = owner.getBinding().editorSeekBar;
        // Fails fast with "view == null" when the binding has no seek bar.
        Objects.requireNonNull(seekBar, "view == null");
        b.m.a.d.c userChanges = new b.m.a.d.c(seekBar, Boolean.TRUE);
        SeekBarValueCombiner combiner = new SeekBarValueCombiner<>();
        // Seek bar changes that arrive before fnEditSub has emitted are dropped; later ones use
        // its most recent value.
        ObservableWithLatestFrom withLatestFrom = new ObservableWithLatestFrom<>(userChanges, combiner, fnEditSub);
        return withLatestFrom;
    }

    public EditorSeekBarSource(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }
}
