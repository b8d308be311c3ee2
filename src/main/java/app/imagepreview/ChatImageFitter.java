/*
 * Fits a bitmap into the confirmation fragment's icon view and turns it by the emitted angle in
 * degrees. Each emission builds a fresh matrix from the view's measured size and the bitmap's
 * size, then applies it to the image view. The bitmap itself is set only when the view has no
 * drawable yet, so later emissions just swap the matrix.
 */
package app.imagepreview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

public final class ChatImageFitter implements Consumer<Float> {
    public final Bitmap image;
    public final PictureConfirmFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Float rotation) {
        Bitmap image = this.image;
        PictureConfirmFragment owner = this.owner;
        int width = image.getWidth();
        int height = image.getHeight();
        // Measured sizes come from the last layout pass and are 0 before any layout has run.
        int measuredWidth = owner.getBinding().iconView.getMeasuredWidth();
        int measuredHeight = owner.getBinding().iconView.getMeasuredHeight();
        float imageWidth = width;
        float imageHeight = height;
        RectF imageRect = new RectF(0.0F, 0.0F, imageWidth, imageHeight);
        RectF viewRect = new RectF(0.0F, 0.0F, measuredWidth, measuredHeight);
        ImageView photoView = owner.getBinding().iconView;
        // Fit the image into the view, then rotate it around its own center
        Matrix matrix = new Matrix();
        matrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        // preRotate puts the rotation first in the mapping, so points turn about the bitmap center
        // before the fit scale is applied. That scale was worked out from the unrotated size; for
        // a 400x300 bitmap the pivot is (200,150).
        matrix.preRotate(rotation.floatValue(), imageWidth / 2.0F, imageHeight / 2.0F);
        photoView.setImageMatrix(matrix);
        if (owner.getBinding().iconView.getDrawable() == null) {
            owner.getBinding().iconView.setImageBitmap(image);
        }
    }

    public ChatImageFitter(Bitmap bitmap, PictureConfirmFragment pictureConfirmFragment) {
        this.image = bitmap;
        this.owner = pictureConfirmFragment;
    }
}
