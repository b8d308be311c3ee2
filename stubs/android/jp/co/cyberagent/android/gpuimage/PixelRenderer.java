/*
 * Part of the GPUImage stand-in (jp.co.cyberagent.android.gpuimage; Robolectric has no OpenGL);
 * not in the real library. Renders on the CPU through int pixel arrays, so it works with
 * Robolectric's legacy and native graphics alike: applies a filter, turns by a Rotation and fits
 * into a size by a ScaleType.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

final class PixelRenderer {
    private PixelRenderer() {
    }

    static Bitmap filter(Bitmap source, GPUImageFilter filter) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (filter != null) filter.applyOnCpu(pixels, width, height);
        return toBitmap(pixels, width, height);
    }

    static Bitmap rotate(Bitmap source, Rotation rotation) {
        if (rotation == null || rotation == Rotation.NORMAL) return source;
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        boolean quarter = rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270;
        int outW = quarter ? h : w;
        int outH = quarter ? w : h;
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx, ny;
                switch (rotation) {
                    case ROTATION_90: // clockwise
                        nx = h - 1 - y;
                        ny = x;
                        break;
                    case ROTATION_180:
                        nx = w - 1 - x;
                        ny = h - 1 - y;
                        break;
                    default: // ROTATION_270
                        nx = y;
                        ny = w - 1 - x;
                        break;
                }
                out[ny * outW + nx] = in[y * w + x];
            }
        }
        return toBitmap(out, outW, outH);
    }

    /** Scales source into width x height: CENTER_CROP fills and crops, CENTER_INSIDE fits whole. */
    static Bitmap fit(Bitmap source, int width, int height, GPUImage.ScaleType scaleType) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        int[] in = new int[sw * sh];
        source.getPixels(in, 0, sw, 0, 0, sw, sh);
        float scale = scaleType == GPUImage.ScaleType.CENTER_CROP
                ? Math.max(width / (float) sw, height / (float) sh)
                : Math.min(width / (float) sw, height / (float) sh);
        float offsetX = (width - sw * scale) / 2f;
        float offsetY = (height - sh * scale) / 2f;
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            int sy = (int) Math.floor((y + 0.5f - offsetY) / scale);
            if (sy < 0 || sy >= sh) continue;
            for (int x = 0; x < width; x++) {
                int sx = (int) Math.floor((x + 0.5f - offsetX) / scale);
                if (sx < 0 || sx >= sw) continue;
                out[y * width + x] = in[sy * sw + sx];
            }
        }
        return toBitmap(out, width, height);
    }

    private static Bitmap toBitmap(int[] pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
