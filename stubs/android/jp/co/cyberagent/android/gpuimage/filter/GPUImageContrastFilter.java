/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter (GPUImage); not
 * the real library. Scales each colour channel away from mid-grey by the contrast (0.0 to 4.0,
 * 1.0 leaves the image as it is), as the original shader does.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter() {
        this(1.2f);
    }

    public GPUImageContrastFilter(float contrast) {
        super();
        this.contrast = contrast;
    }

    /**
     * Only stores the value, which applyOnCpu reads; the library also sets its shader uniform.
     */
    public void setContrast(final float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void applyOnCpu(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xFF000000)
                    | clampChannel((((c >> 16) & 0xFF) - 127.5f) * contrast + 127.5f) << 16
                    | clampChannel((((c >> 8) & 0xFF) - 127.5f) * contrast + 127.5f) << 8
                    | clampChannel(((c & 0xFF) - 127.5f) * contrast + 127.5f);
        }
    }
}
