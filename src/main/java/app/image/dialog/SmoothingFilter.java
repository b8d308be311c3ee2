/*
 * Softens images with GPUImage's bilateral blur, its one setting fixed by the 4.0 passed to the
 * base constructor.
 */
package app.image.dialog;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;

/**
 * Skin smoothing of the BEAUTY entry: an edge-keeping (bilateral) blur, so faces soften while
 * outlines stay sharp.
 */
public class SmoothingFilter extends GPUImageBilateralBlurFilter {
    public SmoothingFilter() {
        super(4.0f);
    }
}
