/*
 * Sets an ImageView's image matrix from each decoded bitmap with the same arithmetic as
 * ImageViewScaleListener, and is the listener GroupPhotoLoader attaches for circle photos.
 * Returning false from both callbacks leaves Glide to deliver the bitmap or error to the view.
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

class ImageViewScaleListenerAlt(val view: ImageView) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        e?.printStackTrace(System.err)
        return false
    }

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        Log.d("ImageViewEx", "RequestListener::onResourceReady()")
        if (bitmap == null)
            Log.d("ImageViewEx", "onImageFetched() -> bitmap is NULL")
        else {
            val metrics = view.context.resources.displayMetrics
            val sh = metrics.heightPixels
            val rootViewW = view.rootView.width
            val bitmapH = (bitmap as Bitmap).height
            val bitmapW = (bitmap as Bitmap).width
            // A 1600 px tall screen and an 800 px bitmap give 2.0. Any bitmap at least as tall as
            // the screen keeps 1.0.
            val scaleRatio = max(sh, bitmapH).toFloat() / bitmapH.toFloat()
            Log.d("ImageViewEx", "RequestListener::onResourceReady() -> scaleRatio = $scaleRatio")

            view.run {
                imageMatrix = Matrix().apply {
                    setScale(scaleRatio, scaleRatio, 0f, 0f)
                    // A 1200 px wide bitmap in a 1000 px root view shifts left by 100. A vertical
                    // shift happens only when the bitmap is taller than the screen.
                    postTranslate(if (bitmapW > rootViewW) 0.5f *  (rootViewW - bitmapW) else 0f, if (bitmapH > sh ) 0.5f * (sh - bitmapH) else 0f)
                }
            }
        }
        return false
    }
}
