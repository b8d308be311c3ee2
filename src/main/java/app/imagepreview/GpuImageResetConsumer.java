package app.imagepreview;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class GpuImageResetConsumer implements Consumer<Bitmap> {
    public final EditorFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Bitmap bitmap) {
        EditorFragment owner = this.owner;
        // The emitted bitmap is not used; its arrival only triggers this call on the GPU image.
        owner.getBinding().gpuImageView.getGPUImage().a();
    }

    public GpuImageResetConsumer(EditorFragment editorFragment) {
        this.owner = editorFragment;
    }
}
