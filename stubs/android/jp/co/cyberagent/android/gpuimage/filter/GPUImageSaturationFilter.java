/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter (GPUImage); not
 * the real library. Mixes each pixel with its grey luminance by the saturation (0.0 grey, 1.0 as
 * it is, up to 2.0), with the original shader's luminance weights.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter() {
        this(1.0f);
    }

    public GPUImageSaturationFilter(final float saturation) {
        super();
        this.saturation = saturation;
    }

    public void setSaturation(final float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void applyOnCpu(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            float luminance = 0.2125f * r + 0.7154f * g + 0.0721f * b;
            argb[i] = (c & 0xFF000000)
                    | clampChannel(luminance + (r - luminance) * saturation) << 16
                    | clampChannel(luminance + (g - luminance) * saturation) << 8
                    | clampChannel(luminance + (b - luminance) * saturation);
        }
    }
}
