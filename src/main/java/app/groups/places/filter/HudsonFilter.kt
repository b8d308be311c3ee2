package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "river": crisp and cool, with more contrast and slightly lifted shadows.
 * Built from GPUImage's colour filters, applied in this order. The context is taken like the
 * lookup-texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class HudsonFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(1.15f),
        GPUImageSaturationFilter(0.9f),
        GPUImageHighlightShadowFilter(0.2f, 1.0f),
        GPUImageBrightnessFilter(0.03f)
))
