/*
 * Decodes the fourth image resource registered on a filter and uploads it as a new OpenGL texture,
 * storing the texture id in the filter's blowout field.
 */
package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BlowoutBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public BlowoutBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        final Bitmap blowoutBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(3));

        // This upload makes GL calls, so it needs a current GL context; the decoded bitmap is
        // recycled afterwards.
        this.filter.blowoutBitmap = OpenGlUtils.loadTexture(blowoutBitmap, OpenGlUtils.NO_TEXTURE, true);

    }
}
