/*
 * On each bitmap emission, clears the image held by the preview's GPUImage; the bitmap argument
 * itself is not used.
 */
package app.imagepreview;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class GpuImageResetConsumer implements Consumer<Bitmap> {
    public final ImagePreviewFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Bitmap bitmap) {
        ImagePreviewFragment owner = this.owner;
        // The preview's GPUImage has no source image after this until a new one is set.
        owner.getBinding().previewImage.getGPUImage().deleteImage();
    }

    public GpuImageResetConsumer(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
