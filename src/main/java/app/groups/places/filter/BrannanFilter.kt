package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "matte": muted colour and harder contrast, with the highlights held back.
 * Built from GPUImage's colour filters, applied in this order. The context is taken like the
 * lookup-texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class BrannanFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(1.2f),
        GPUImageSaturationFilter(0.7f),
        GPUImageHighlightShadowFilter(0.0f, 0.85f)
))
