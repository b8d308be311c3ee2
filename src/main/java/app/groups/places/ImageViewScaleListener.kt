/*
 * Glide listener that sets the ImageView's image matrix once a bitmap is decoded, scaling short
 * images up to the screen height and centering oversized ones. Both callbacks return false, so
 * Glide still hands the result or error to its target.
 */
package app.groups.places

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.max

class ImageViewScaleListener(val view: ImageView) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        e?.printStackTrace(System.err)
        return false
    }

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        Log.d("ImageViewEx", "RequestListener::onResourceReady()")
        // A null bitmap is only logged, and the current image matrix stays as it was.
        if (bitmap == null)
            Log.d("ImageViewEx", "onImageFetched() -> bitmap is NULL")
        else {
            val metrics = view.context.resources.displayMetrics
            val sh = metrics.heightPixels
            val rootViewW = view.rootView.width
            val bitmapH = (bitmap as Bitmap).height
            val bitmapW = (bitmap as Bitmap).width
            // Scales up only. On a 2000 px tall screen, a 1000 px bitmap gets 2.0 and a 2500 px
            // bitmap gets 1.0.
            val scaleRatio = max(sh, bitmapH).toFloat() / bitmapH.toFloat()
            Log.d("ImageViewEx", "RequestListener::onResourceReady() -> scaleRatio = $scaleRatio")
            view.run {
                imageMatrix = Matrix().apply {
                    setScale(scaleRatio, scaleRatio, 0f, 0f)
                    // Centers by half the excess of the unscaled bitmap. A 1500 px wide bitmap in
                    // a 1080 px root view shifts left by 210, and a 2400 px tall one on a 2000 px
                    // screen shifts up by 200.
                    postTranslate(if (bitmapW > rootViewW) 0.5f * (rootViewW - bitmapW) else 0f, if (bitmapH > sh) 0.5f * (sh - bitmapH) else 0f)
                }
            }
        }
        return false
    }
}
