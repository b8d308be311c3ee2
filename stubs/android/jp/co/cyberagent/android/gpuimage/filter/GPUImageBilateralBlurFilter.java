/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter (GPUImage);
 * not the real library. Keeps its distance normalization factor; the pixels pass through
 * unchanged (the app's skin smoothing is done by AmniXSkinSmooth).
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBilateralBlurFilter extends GPUImageFilter {
    private float distanceNormalizationFactor;

    public GPUImageBilateralBlurFilter() {
        this(8.0f);
    }

    public GPUImageBilateralBlurFilter(final float distanceNormalizationFactor) {
        super();
        this.distanceNormalizationFactor = distanceNormalizationFactor;
    }

    /**
     * Only stores the value; the library also sets it on its shader as a uniform.
     */
    public void setDistanceNormalizationFactor(final float newValue) {
        distanceNormalizationFactor = newValue;
    }
}
