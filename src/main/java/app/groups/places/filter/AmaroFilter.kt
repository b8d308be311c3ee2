package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "lulu": brighter, with lifted shadows and livelier colour. Built from
 * GPUImage's colour filters, applied in this order. The context is taken like the lookup-texture
 * presets (EarlyBirdFilter) take it; these need no drawables.
 */
class AmaroFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageBrightnessFilter(0.05f),
        GPUImageHighlightShadowFilter(0.3f, 1.0f),
        GPUImageSaturationFilter(1.1f)
))
