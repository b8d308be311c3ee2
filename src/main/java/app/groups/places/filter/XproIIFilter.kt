package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "manhattan": cross-processed: hard contrast, vivid colour and held-back
 * highlights. Built from GPUImage's colour filters, applied in this order. The context is taken
 * like the lookup-texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class XproIIFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(1.35f),
        GPUImageSaturationFilter(1.25f),
        GPUImageHighlightShadowFilter(0.0f, 0.9f)
))
