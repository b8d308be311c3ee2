/*
 * A Glide listener for GIF loads: once a GIF is ready, it logs the GIF's intrinsic width and
 * height and schedules an ImageResizeRefreshTask with those sizes on the chat container. A failed
 * load only prints its stack trace. Both callbacks return false, so Glide still delivers the
 * result to its target itself.
 */
package app.chat.group

import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tordatix.helium.R

class ChatImageRequestListener(private val view: View) : RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (resource != null) {
            val w = resource.intrinsicWidth
            val h = resource.intrinsicHeight
            Log.d(ChatMessageBinder::class.java.simpleName, "handleRightImage() -> onResourceReady() -> w = $w")
            Log.d(ChatMessageBinder::class.java.simpleName, "handleRightImage() -> onResourceReady() -> h = $h")
            // The lookup is asserted non-null, so a view without chatContainer throws here.
            val container: View = view.findViewById<View>(R.id.chatContainer)!!
            // A 1 ms delay queues the resize on the container's message queue, so it runs after
            // this callback has returned.
            val delay: Long = 1
            container.postDelayed(ImageResizeRefreshTask(view, w, h), delay)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<GifDrawable>?, isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace(System.err)
        return false
    }

}
