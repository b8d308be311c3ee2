/*
 * Lists the photo adjustments, each pairing a title string and an icon drawable with a GPUImage
 * filter instance and a default value, in declaration order.
 */
package app.image.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.tordatix.helium.R

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

// The filter and its default value are passed in but not kept
enum class PhotoFilter(
    @StringRes val titleRes: Int,
    filter: GPUImageFilter,
    @DrawableRes val iconRes: Int,
    defaultValue: Int
) {
    /**
     * A new filter object is built for each constant once, when the enum class is initialized.
     */
    BEAUTY(R.string.photo_filter_smoothing, SmoothingFilter(), R.drawable.smooth, 0),
    BRIGHTNESS(R.string.photo_filter_brightness, GPUImageBrightnessFilter(), R.drawable.brightness, 50),
    /**
     * A contrast of 1f is the GPUImage value that leaves the image unchanged.
     */
    CONTRAST(R.string.photo_filter_contrast, GPUImageContrastFilter(1f), R.drawable.contrast, 50),
    SATURATION(R.string.photo_filter_saturation, GPUImageSaturationFilter(), R.drawable.saturation, 50),
    /**
     * SHADOW starts at 0 like BEAUTY, while the three entries between them start at 50.
     */
    SHADOW(R.string.photo_filter_highlight, GPUImageHighlightShadowFilter(), R.drawable.shadow, 0)
}
