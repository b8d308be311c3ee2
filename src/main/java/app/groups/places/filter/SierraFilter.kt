package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "thimble": faded: low contrast, muted colour, open shadows and soft
 * highlights. Built from GPUImage's colour filters, applied in this order. The context is taken
 * like the lookup-texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class SierraFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(0.8f),
        GPUImageSaturationFilter(0.85f),
        GPUImageHighlightShadowFilter(0.35f, 0.9f)
))
