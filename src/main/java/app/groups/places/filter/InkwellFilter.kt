package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "mono": black and white with a little extra contrast. Built from GPUImage's
 * colour filters, applied in this order. The context is taken like the lookup-texture presets
 * (EarlyBirdFilter) take it; these need no drawables.
 */
class InkwellFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageSaturationFilter(0.0f),
        GPUImageContrastFilter(1.1f)
))
