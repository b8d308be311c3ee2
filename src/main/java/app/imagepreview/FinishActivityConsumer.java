/*
 * Closes the editor's host activity on any emission; the emitted item is ignored.
 */
package app.imagepreview;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

public final class FinishActivityConsumer implements Consumer<Object> {
    public final ImagePreviewFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment has already detached when
        // the event arrives.
        fragment.requireActivity().finish();
    }

    public FinishActivityConsumer(ImagePreviewFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
