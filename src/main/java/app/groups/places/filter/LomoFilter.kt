package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "lush": saturated colour and deep contrast. Built from GPUImage's colour
 * filters, applied in this order. The context is taken like the lookup-texture presets
 * (EarlyBirdFilter) take it; these need no drawables.
 */
class LomoFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageSaturationFilter(1.4f),
        GPUImageContrastFilter(1.3f)
))
