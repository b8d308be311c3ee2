package app.image.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.tordatix.helium.R

import l.a.a.a.a.k.c
import l.a.a.a.a.k.e0
import l.a.a.a.a.k.f_2
import l.a.a.a.a.k.l_2
import l.a.a.a.a.k.w

// The filter and its default value are passed in but not kept
enum class PhotoFilter(
    @StringRes val titleRes: Int,
    filter: l_2,
    @DrawableRes val iconRes: Int,
    defaultValue: Int
) {
    BEAUTY(R.string.photo_filter_smoothing, SmoothingFilter(), R.drawable.smooth, 0),
    /**
     * Brightness, contrast and saturation start at 50, while smoothing and shadow start at 0. Each
     * filter is created once, when the enum first loads.
     */
    BRIGHTNESS(R.string.photo_filter_brightness, c(), R.drawable.brightness, 50),
    CONTRAST(R.string.photo_filter_contrast, f_2(1f), R.drawable.contrast, 50),
    SATURATION(R.string.photo_filter_saturation, e0(), R.drawable.saturation, 50),
    SHADOW(R.string.photo_filter_highlight, w(), R.drawable.shadow, 0)
}
