package app.groups.places.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * The preset shown as "peach": faded and a little brighter, with softer contrast and livelier
 * colour. Built from GPUImage's colour filters, applied in this order. The context is taken like
 * the lookup-texture presets (EarlyBirdFilter) take it; these need no drawables.
 */
class Filter1977(context: Context) : GPUImageFilterGroup(mutableListOf<GPUImageFilter>(
        GPUImageSaturationFilter(1.1f),
        GPUImageContrastFilter(0.9f),
        GPUImageBrightnessFilter(0.06f)
))
