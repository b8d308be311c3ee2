/*
 * Glide listener for GIF loads into a chat item. When a GIF is ready, it schedules an
 * ImageResizeTask with the drawable's intrinsic width and height. Both callbacks return false, so
 * Glide still hands the result to the target as usual.
 */
package app.chat.group

import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.tordatix.helium.R

class ChatImageLoadListener(
    private val view: View
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        if (drawable != null) {
            // Posting with a 1 ms delay runs the task on a later pass of the view's message queue.
            // The !! throws if the item has no chatContainer.
            view.findViewById<View>(R.id.chatContainer)!!
                .postDelayed(
                    ImageResizeTask(
                        view,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    ), 1L
                )
        }
        return false
    }
}
