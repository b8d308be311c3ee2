/*
 * Removes a tag on click when the container allows removal. It detaches the view from its parent
 * and from the container's list, asks for a redraw, and then notifies the listener.
 */
package app.views.tags

import android.view.View
import android.view.ViewGroup
import com.tordatix.helium.customviews.mytags.TagContainerLayout

class SafeTagRemoveListener(
    private val container: TagContainerLayout,
    private val tagView: TagView2
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (container.isRemovable) {
            (tagView.parent as ViewGroup).removeView(tagView)
            container.tagViews!!.remove(tagView)
            container.postInvalidate()
            // The view is already gone by this point, so a missing listener or a failing callback
            // only prints a stack trace.
            try {
                container.onTagClickListener!!.onTagRemoved(tagView.myTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
