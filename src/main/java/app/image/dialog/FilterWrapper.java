/*
 * Picks an adjuster by the runtime type of the GPUImage filter once, in the constructor. After
 * that, each setValue call maps a 0 to 100 seek bar value onto that filter's parameters through
 * the shared linear range helper. Types are checked in a fixed order, so a filter that is an
 * instance of two listed types gets the first match. Each adjuster holds the filter it was given
 * and changes only that object's parameters.
 */
package app.image.dialog;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Sets one edit filter from a seek bar value of 0 to 100. For brightness, contrast, saturation
 * and highlight 50 leaves the image as it is; for smoothing 0 does.
 */
public class FilterWrapper {
    /**
     * Null for a filter kind that has no adjuster; setValue then changes nothing.
     */
    public final Adjuster<? extends GPUImageFilter> adjuster;

    public FilterWrapper(final GPUImageFilter filter) {
        if (filter instanceof GPUImageBrightnessFilter) {
            adjuster = new BrightnessAdjuster((GPUImageBrightnessFilter) filter);
        } else if (filter instanceof GPUImageContrastFilter) {
            adjuster = new ContrastAdjuster((GPUImageContrastFilter) filter);
        } else if (filter instanceof GPUImageSaturationFilter) {
            adjuster = new SaturationAdjuster((GPUImageSaturationFilter) filter);
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            adjuster = new HighlightShadowAdjuster((GPUImageHighlightShadowFilter) filter);
        } else if (filter instanceof GPUImageBilateralBlurFilter) {
            adjuster = new SmoothingAdjuster((GPUImageBilateralBlurFilter) filter);
        } else {
            // Any other filter lands here, and so does null, since instanceof is false for null.
            adjuster = null;
        }
    }

    /**
     * Values are passed on as given; nothing here checks that they lie within 0 to 100.
     */
    public void setValue(final int value) {
        if (adjuster != null) {
            adjuster.adjust(value);
        }
    }

    public abstract static class Adjuster<T extends GPUImageFilter> {
        public final T filter;

        protected Adjuster(final T filter) {
            this.filter = filter;
        }

        public abstract void adjust(int percentage);

        // Maps 0..100 linearly onto start..end, so 50 is the middle
        protected float range(final int percentage, final float start, final float end) {
            // Example: range(25, -1, 1) = 2 * 25 / 100 - 1 = -0.5. Values outside 0 to 100 are not
            // clamped and go past start and end.
            return (end - start) * percentage / 100.0f + start;
        }
    }

    private static class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter> {
        BrightnessAdjuster(GPUImageBrightnessFilter filter) {
            super(filter);
        }

        @Override
        public void adjust(int percentage) {
            // 0 gives -1, 50 gives 0 and 100 gives 1.
            filter.setBrightness(range(percentage, -1.0f, 1.0f));
        }
    }

    private static class ContrastAdjuster extends Adjuster<GPUImageContrastFilter> {
        ContrastAdjuster(GPUImageContrastFilter filter) {
            super(filter);
        }

        @Override
        public void adjust(int percentage) {
            // 0 gives 0, 50 gives 1 and 100 gives 2.
            filter.setContrast(range(percentage, 0.0f, 2.0f));
        }
    }

    private static class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {
        SaturationAdjuster(GPUImageSaturationFilter filter) {
            super(filter);
        }

        @Override
        public void adjust(int percentage) {
            // Same mapping as contrast: 50 gives 1.
            filter.setSaturation(range(percentage, 0.0f, 2.0f));
        }
    }

    /**
     * Below 50 the highlights are pulled down, above 50 the shadows are lifted.
     */
    private static class HighlightShadowAdjuster extends Adjuster<GPUImageHighlightShadowFilter> {
        HighlightShadowAdjuster(GPUImageHighlightShadowFilter filter) {
            super(filter);
        }

        @Override
        public void adjust(int percentage) {
            // Example: 25 gives highlights range(50, 0, 1) = 0.5 and shadows 0; 75 gives
            // highlights 1 and shadows range(50, 0, 1) = 0.5; 50 leaves highlights at 1 and
            // shadows at 0.
            filter.setHighlights(percentage < 50 ? range(percentage * 2, 0.0f, 1.0f) : 1.0f);
            filter.setShadows(percentage > 50 ? range((percentage - 50) * 2, 0.0f, 1.0f) : 0.0f);
        }
    }

    private static class SmoothingAdjuster extends Adjuster<GPUImageBilateralBlurFilter> {
        SmoothingAdjuster(GPUImageBilateralBlurFilter filter) {
            super(filter);
        }

        @Override
        public void adjust(int percentage) {
            // Start lies above end, so the factor falls as the value rises: 0 gives 15, 50 gives
            // 7.5 and 100 gives 0.
            filter.setDistanceNormalizationFactor(range(percentage, 15.0f, 0.0f));
        }
    }
}
