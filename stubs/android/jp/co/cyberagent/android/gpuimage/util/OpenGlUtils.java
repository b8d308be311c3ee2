/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.util.OpenGlUtils (GPUImage; Robolectric has no
 * OpenGL); not the real library. loadTexture uploads nothing: it hands out a texture name (the one
 * given, or a new one) and recycles the bitmap when asked, as the original does after uploading.
 */
package jp.co.cyberagent.android.gpuimage.util;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;

public class OpenGlUtils {
    public static final int NO_TEXTURE = -1;

    private static final AtomicInteger NEXT_TEXTURE = new AtomicInteger(1);

    private OpenGlUtils() {
    }

    public static int loadTexture(final Bitmap img, final int usedTexId) {
        return loadTexture(img, usedTexId, true);
    }

    public static int loadTexture(final Bitmap img, final int usedTexId, final boolean recycle) {
        // New names count up from 1 and are never given back, with no GL call behind them.
        int texture = usedTexId == NO_TEXTURE ? NEXT_TEXTURE.getAndIncrement() : usedTexId;
        if (recycle && img != null) img.recycle();
        return texture;
    }
}
