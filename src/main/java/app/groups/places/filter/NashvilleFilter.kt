package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "bonny": light and soft, with gentle contrast. Built from GPUImage's colour
 * filters, applied in this order. The context is taken like the lookup-texture presets
 * (EarlyBirdFilter) take it; these need no drawables.
 */
class NashvilleFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(0.9f),
        GPUImageBrightnessFilter(0.08f),
        GPUImageSaturationFilter(1.1f)
))
