/*
 * Decodes the first image resource registered on a filter and uploads it as a new OpenGL texture,
 * whose id goes into the filter's curves field.
 */
package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class CurvesBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public CurvesBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        final Bitmap curvesBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(0));

        // NO_TEXTURE asks for a fresh texture id, and true recycles the decoded bitmap once it is
        // uploaded.
        this.filter.curvesBitmap = OpenGlUtils.loadTexture(curvesBitmap, OpenGlUtils.NO_TEXTURE, true);

    }
}
