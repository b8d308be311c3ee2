package app.imagepreview;

import android.graphics.Bitmap;

import java.util.Objects;
import java.util.concurrent.Semaphore;

import io.reactivex.functions.Function;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class GpuImageSnapshotter implements Function<Object, Bitmap> {
    public final ImagePreviewFragment owner;

    /* Renders the current GPU image into a bitmap and waits until it is drawn */
    @Override // io.reactivex.functions.Function
    public final Bitmap apply(Object obj) throws InterruptedException {
        ImagePreviewFragment owner = this.owner;
        GPUImageView view = owner.getBinding().previewImage;
        Objects.requireNonNull(view);
        // Blocks until the view has drawn the picture; it must be laid out, or the picture comes
        // at the image's own size.
        return view.capture();
    }

    public GpuImageSnapshotter(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
