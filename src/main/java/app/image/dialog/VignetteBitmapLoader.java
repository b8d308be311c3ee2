/*
 * Decodes the third image resource registered on a filter and uploads it as a new OpenGL texture,
 * storing the texture id in the filter's vignette field.
 */
package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class VignetteBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public VignetteBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        // Index 2 is the third registered id, so at least three must be registered before this
        // runs.
        final Bitmap vignetteBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(2));

        this.filter.vignetteBitmap = OpenGlUtils.loadTexture(vignetteBitmap, OpenGlUtils.NO_TEXTURE, true);

    }
}
