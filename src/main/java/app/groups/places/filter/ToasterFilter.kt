package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "warm": strong contrast and warm, lively colour. Built from GPUImage's
 * colour filters, applied in this order. The context is taken like the lookup-texture presets
 * (EarlyBirdFilter) take it; these need no drawables.
 */
class ToasterFilter(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageContrastFilter(1.2f),
        GPUImageBrightnessFilter(0.04f),
        GPUImageSaturationFilter(1.15f)
))
