/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter (GPUImage);
 * not the real library. shadows (0.0 to 1.0, 0.0 leaves them) lightens the dark tones and
 * highlights (0.0 to 1.0, 1.0 leaves them) darkens the light ones, by the original shader's
 * luminance curves.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights;

    public GPUImageHighlightShadowFilter() {
        this(0.0f, 1.0f);
    }

    public GPUImageHighlightShadowFilter(final float shadows, final float highlights) {
        super();
        this.shadows = shadows;
        this.highlights = highlights;
    }

    public void setHighlights(final float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(final float shadows) {
        this.shadows = shadows;
    }

    @Override
    public void applyOnCpu(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            float r = ((c >> 16) & 0xFF) / 255f, g = ((c >> 8) & 0xFF) / 255f, b = (c & 0xFF) / 255f;
            float luminance = 0.3f * (r + g + b);
            // Pure black pixels are left as they are, whereas the GPUImage shader divides by this
            // zero luminance.
            if (luminance <= 0f) continue;
            double shadow = Math.pow(luminance, 1.0 / (shadows + 1.0))
                    - 0.76 * Math.pow(luminance, 2.0 / (shadows + 1.0)) - luminance;
            shadow = Math.max(0.0, Math.min(1.0, shadow));
            double highlight = 1.0 - (Math.pow(1.0 - luminance, 1.0 / (2.0 - highlights))
                    - 0.8 * Math.pow(1.0 - luminance, 2.0 / (2.0 - highlights))) - luminance;
            highlight = Math.max(-1.0, Math.min(0.0, highlight));
            float scale = (float) ((luminance + shadow + highlight) / luminance) * 255f;
            argb[i] = (c & 0xFF000000)
                    | clampChannel(r * scale) << 16
                    | clampChannel(g * scale) << 8
                    | clampChannel(b * scale);
        }
    }
}
