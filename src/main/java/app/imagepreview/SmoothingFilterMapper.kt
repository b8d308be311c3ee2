package app.imagepreview

import android.graphics.Bitmap
import android.util.Log
import com.amnix.skinsmoothness.AmniXSkinSmooth
import io.reactivex.functions.Function

class SmoothingFilterMapper(private val editor: ImagePreviewFragment) : Function<Int, Bitmap?> {

    /**
     * Value 0 returns the unfiltered preview; other values become strength value*5, so 4 gives
     * 20f.
     */
    override fun apply(value: Int): Bitmap? {
        Log.d(ImagePreviewFragment.TAG, "applySmoothingFilterValueSub -> value = $value")

        return when (value) {

            0 -> editor.downsizedPreviewBitmap

            else -> {
                val newValue = value * 5
                // One instance is shared by all mappers. Each run stores the bitmap, initialises
                // the SDK, smooths, takes the result and uninitialises, so nothing is held between
                // values.
                AmniXSkinSmooth.getInstance().let {
                    val sourceBitmap = editor.downsizedPreviewBitmap

                    it.storeBitmap(sourceBitmap, false)
                    it.initSdk()
                    it.startSkinSmoothness(newValue.toFloat())
                    val bitmap = it.bitmapAndFree
                    it.unInitSdk()
                    bitmap
                }
            }
        }
    }
}
