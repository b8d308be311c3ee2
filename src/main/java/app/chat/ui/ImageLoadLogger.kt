/*
 * Glide listener that, when a GIF loads, logs its intrinsic size and posts ChatImageResizer on the
 * frame container with those dimensions.
 */
package app.chat.ui

import android.util.Log
import app.databinding.ChatContainerBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadLogger(private val binding: ChatContainerBinding) : RequestListener<Any> {
    /**
     * Non-GIF resources skip resizing. Both branches return false, so Glide still delivers the
     * resource to its target.
     */
    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean) = (resource as? GifDrawable)?.run {
        val w = intrinsicWidth
        val h = intrinsicHeight

        Log.d(ChatBubbleBinder::class.java.simpleName, "handleRightImage() -> onResourceReady() -> w = $w")
        Log.d(ChatBubbleBinder::class.java.simpleName, "handleRightImage() -> onResourceReady() -> h = $h")

        // The 1 ms post runs the resize after the current layout pass, using the width and height
        // captured above.
        binding.frameContainer.postDelayed(ChatImageResizer(binding, w, h), 1)
        false
    } ?: false

    /**
     * Returning false leaves the failure to Glide's normal handling; any exception is also printed
     * to standard error.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean) = false.also {
        e?.printStackTrace(System.err)
    }
}
