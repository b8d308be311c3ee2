package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "decade": rich colour and strong contrast, a touch darker. Built from
 * GPUImage's colour filters, applied in this order. The context is taken like the lookup-texture
 * presets (EarlyBirdFilter) take it; these need no drawables.
 */
class HefeFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(1.25f),
        GPUImageSaturationFilter(1.3f),
        GPUImageBrightnessFilter(-0.03f)
))
