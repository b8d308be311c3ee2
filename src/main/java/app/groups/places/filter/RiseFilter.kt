package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter

/**
 * The preset shown as "dreamy": soft glow: brighter, with open shadows and low contrast. Built
 * from GPUImage's colour filters, applied in this order. The context is taken like the lookup-
 * texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class RiseFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageBrightnessFilter(0.06f),
        GPUImageHighlightShadowFilter(0.4f, 1.0f),
        GPUImageContrastFilter(0.9f)
))
