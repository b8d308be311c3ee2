package app.imagepreview

import android.graphics.Bitmap
import android.util.Log
import com.tordatix.helium.util.filter.amnix.skinsmoothness.AmniXSkinSmooth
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
                // One native instance is created on first use and shared by all mappers.
                if (AmniXSkinSmooth.instance == null) {
                    AmniXSkinSmooth.instance = AmniXSkinSmooth()
                }
                (AmniXSkinSmooth.instance as AmniXSkinSmooth).let {
                    val sourceBitmap = editor.downsizedPreviewBitmap

                    // release data stored by a previous run before storing the new bitmap
                    if (AmniXSkinSmooth.storedBitmapData != null) {
                        it.freeStoredBitmapData()
                    }
                    val storedData = it.jniStoreBitmapData(sourceBitmap)
                    AmniXSkinSmooth.storedBitmapData = storedData
                    if (storedData != null) {
                        it.jniInitBeauty(storedData)
                    }
                    if (AmniXSkinSmooth.storedBitmapData != null) {
                        it.jniStartSkinSmooth(newValue.toFloat())
                    }

                    val bitmap = AmniXSkinSmooth.storedBitmapData?.let { data ->
                        it.jniGetBitmapFromStoredBitmapData(data)
                    }
                    // Native data and beauty state are released after each run, so nothing is held
                    // between values; if storing failed, the result is null.
                    it.freeStoredBitmapData()
                    it.jniUninitBeauty()
                    bitmap
                }
            }
        }
    }
}
