package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "karma": dark and moody, with muted colour and dimmed highlights. Built from
 * GPUImage's colour filters, applied in this order. The context is taken like the lookup-texture
 * presets (EarlyBirdFilter) take it; these need no drawables.
 */
class SutroFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageBrightnessFilter(-0.08f),
        GPUImageSaturationFilter(0.8f),
        GPUImageContrastFilter(1.1f),
        GPUImageHighlightShadowFilter(0.0f, 0.8f)
))
