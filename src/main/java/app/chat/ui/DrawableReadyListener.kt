/*
 * Glide listener that, once a drawable loads, posts ImageSizeAdjuster on the container so the
 * sizing runs after the current layout work.
 */
package app.chat.ui

import android.graphics.drawable.Drawable
import app.databinding.ClipItemBaseBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableReadyListener(private val binding: ClipItemBaseBinding) : RequestListener<Any> {
    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean) = with(resource as? Drawable) {
        if (this != null) {
            binding
                    .container
                    .apply {
                        // A zero delay still goes through the view's message queue, so the
                        // adjustment runs after the current frame's pending work.
                        postDelayed(ImageSizeAdjuster(this@with, binding), 0)
                    }
        }
        // Returning false lets Glide set the resource on its target as usual.
        false
    }

    /**
     * Returning true marks the failure as handled, so Glide does not apply an error drawable to
     * the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean) = true
}
