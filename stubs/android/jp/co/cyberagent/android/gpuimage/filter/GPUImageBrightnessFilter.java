/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter (GPUImage); not
 * the real library. Adds the brightness (-1.0 to 1.0, 0.0 leaves the image as it is) to each
 * colour channel, as the original shader does.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter() {
        this(0.0f);
    }

    public GPUImageBrightnessFilter(final float brightness) {
        super();
        this.brightness = brightness;
    }

    /**
     * Only stores the value, which applyOnCpu reads; the library also sets its shader uniform.
     */
    public void setBrightness(final float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void applyOnCpu(int[] argb, int width, int height) {
        float add = brightness * 255f;
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xFF000000)
                    | clampChannel(((c >> 16) & 0xFF) + add) << 16
                    | clampChannel(((c >> 8) & 0xFF) + add) << 8
                    | clampChannel((c & 0xFF) + add);
        }
    }
}
