/*
 * Decodes the fifth image resource registered on a filter and uploads it as a new OpenGL texture,
 * storing the texture id in the filter's map field.
 */
package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class MapBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public MapBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        // Index 4 requires at least five registered ids before this runs.
        final Bitmap mapBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(4));

        this.filter.mapBitmap = OpenGlUtils.loadTexture(mapBitmap, OpenGlUtils.NO_TEXTURE, true);

    }
}
