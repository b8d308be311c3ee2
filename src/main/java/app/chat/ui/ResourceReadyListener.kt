/*
 * Glide listener that, when an animated GIF loads, posts ImageResizeRunnable on the chat container
 * with the GIF's intrinsic width and height.
 */
package app.chat.ui

import app.databinding.ClipBlurBaseBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ResourceReadyListener(private val binding: ClipBlurBaseBinding) : RequestListener<Any> {
    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        (resource as? GifDrawable)?.run {
            val width = intrinsicWidth
            val height = intrinsicHeight

            // The 1 ms delay moves resizing past the current layout pass; non-GIF resources post
            // nothing.
            binding.chatContainer.postDelayed(ImageResizeRunnable(binding, width, height), 1)
        }
        // Returning false, here and on failure, lets Glide finish normally by setting the resource
        // or error drawable on its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean) = false
}
