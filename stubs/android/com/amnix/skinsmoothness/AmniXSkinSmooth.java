/*
 * Stand-in for com.amnix.skinsmoothness.AmniXSkinSmooth (AmniX skin smoothing, a native library
 * not served by the registries here); not the real library. The same calls, done in Java on the
 * stored bitmap's pixels: storeBitmap keeps a copy, startSkinSmoothness blurs the skin-toned
 * pixels (box blur, radius and strength growing with the level; strong edges are kept) and
 * startSkinWhiteness lightens them; getBitmap/getBitmapAndFree give the result.
 * Levels: 0 leaves the picture as it is; the smoothing is at full strength from 250 on.
 */
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;
import android.graphics.Color;

public class AmniXSkinSmooth {
    private static final AmniXSkinSmooth INSTANCE = new AmniXSkinSmooth();

    private int[] pixels;
    private int width;
    private int height;
    /** The stored pixels as they were before any filter, the base for each new level. */
    private int[] original;
    private boolean initialized;

    public static AmniXSkinSmooth getInstance() {
        return INSTANCE;
    }

    public synchronized void storeBitmap(Bitmap bitmap, boolean recycle) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        original = pixels.clone();
        if (recycle) bitmap.recycle();
    }

    public synchronized void initSdk() {
        if (pixels == null) return;
        initialized = true;
    }

    public synchronized void unInitSdk() {
        initialized = false;
    }

    public synchronized void startSkinSmoothness(float level) {
        if (!initialized || pixels == null) return;
        pixels = original.clone();
        if (level <= 0f) return;
        int radius = Math.max(1, Math.min(10, Math.round(level / 50f)));
        float strength = Math.min(1f, level / 250f);
        int[] blurred = boxBlur(original, width, height, radius);
        for (int i = 0; i < pixels.length; i++) {
            int c = original[i];
            if (!isSkin(c)) continue;
            int b = blurred[i];
            int diff = Math.abs(Color.red(c) - Color.red(b)) + Math.abs(Color.green(c) - Color.green(b))
                    + Math.abs(Color.blue(c) - Color.blue(b));
            // strong local contrast (eyes, lips, outlines) keeps its detail
            float weight = strength * Math.max(0f, 1f - diff / 120f);
            pixels[i] = mix(c, b, weight);
        }
    }

    public synchronized void startSkinWhiteness(float level) {
        if (!initialized || pixels == null || level <= 0f) return;
        float amount = Math.min(1f, level / 500f) * 0.3f;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (isSkin(c)) pixels[i] = mix(c, Color.argb(Color.alpha(c), 255, 255, 255), amount);
        }
    }

    public synchronized void startFullBeauty(float smoothingLevel, float whiteLevel) {
        startSkinSmoothness(smoothingLevel);
        startSkinWhiteness(whiteLevel);
    }

    public synchronized Bitmap getBitmap() {
        if (pixels == null) return null;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    public synchronized Bitmap getBitmapAndFree() {
        Bitmap out = getBitmap();
        freeBitmap();
        return out;
    }

    public synchronized void freeBitmap() {
        pixels = null;
        original = null;
    }

    public synchronized void onDestroy() {
        freeBitmap();
        unInitSdk();
    }

    /** A skin-tone test in YCbCr, the usual ranges 77..127 for Cb and 133..173 for Cr. */
    private static boolean isSkin(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    private static int mix(int from, int to, float t) {
        return Color.argb(Color.alpha(from),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    /** Separable box blur of the colour channels, edges clamped. */
    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        int window = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = src[row + clamp(k, w)];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c);
            }
            for (int x = 0; x < w; x++) {
                tmp[row + x] = Color.argb(Color.alpha(src[row + x]), r / window, g / window, b / window);
                int add = src[row + clamp(x + radius + 1, w)];
                int sub = src[row + clamp(x - radius, w)];
                r += Color.red(add) - Color.red(sub);
                g += Color.green(add) - Color.green(sub);
                b += Color.blue(add) - Color.blue(sub);
            }
        }
        for (int x = 0; x < w; x++) {
            int r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = tmp[clamp(k, h) * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c);
            }
            for (int y = 0; y < h; y++) {
                out[y * w + x] = Color.argb(Color.alpha(tmp[y * w + x]), r / window, g / window, b / window);
                int add = tmp[clamp(y + radius + 1, h) * w + x];
                int sub = tmp[clamp(y - radius, h) * w + x];
                r += Color.red(add) - Color.red(sub);
                g += Color.green(add) - Color.green(sub);
                b += Color.blue(add) - Color.blue(sub);
            }
        }
        return out;
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
