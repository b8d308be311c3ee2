/*
 * Decodes the second image resource registered on a filter and uploads it as a new OpenGL texture,
 * storing the texture id in the filter's overlay field.
 */
package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class OverlayBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public OverlayBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        final Bitmap overlayBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(1));

        // Uploading issues GL calls, so run this where the filter's GL context is current; the
        // bitmap is recycled after upload.
        this.filter.overlayBitmap = OpenGlUtils.loadTexture(overlayBitmap, OpenGlUtils.NO_TEXTURE, true);

    }
}
