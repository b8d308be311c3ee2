/*
 * Applies a quarter-turn count to the GPU preview as a GPUImage Rotation, with 1, 2 and 3 mapping
 * to 90, 180 and 270 degrees. Null, 0 or any other value sets it to NORMAL.
 */
package app.imagepreview;

import io.reactivex.functions.Consumer;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

public final class RotationBinder implements Consumer<Integer> {
    public final ImagePreviewFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Integer num) {
        ImagePreviewFragment fragment = this.fragment;
        fragment.getBinding().previewImage.setRotation(num == null || num.intValue() != 1
                ? num == null || num.intValue() != 2
                ? num == null || num.intValue() != 3 ? Rotation.NORMAL : Rotation.ROTATION_270 : Rotation.ROTATION_180
                : Rotation.ROTATION_90);
    }

    public RotationBinder(ImagePreviewFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
