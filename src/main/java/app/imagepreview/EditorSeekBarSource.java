/*
 * Builds the stream of user slider moves for the editor. Each value the user drags the editor seek
 * bar to is combined by FilterPairZip with the latest item from the upstream filter stream. Moves
 * made before the upstream has emitted anything are dropped, because withLatestFrom waits for a
 * first value.
 */
package app.imagepreview;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jakewharton.rxbinding2.widget.RxSeekBar;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;

public final class EditorSeekBarSource implements ObservableTransformer {
    public final ImagePreviewFragment owner;

    /* Pairs each user change of the seek bar with the latest edited filter */
    @Override // io.reactivex.ObservableTransformer
    public final ObservableSource apply(Observable fnEditSub) {
        ImagePreviewFragment owner = this.owner;
        AppCompatSeekBar seekBar = owner.getBinding().editorSeekBar;
        Objects.requireNonNull(seekBar, "view == null");
        // userChanges emits only changes the user makes, so setting the progress from code does
        // not feed back into the stream.
        Observable<Integer> userChanges = RxSeekBar.userChanges(seekBar);
        FilterPairZip combiner = new FilterPairZip();
        Observable withLatestFrom = userChanges.withLatestFrom(fnEditSub, combiner);
        return withLatestFrom;
    }

    public EditorSeekBarSource(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
