/*
 * Removes a tag on click when the container allows removal. It detaches the view, drops it from
 * the container's list, redraws, then passes the tag's data to onTagRemoved.
 */
package app.views.tags

import android.view.View
import android.view.ViewGroup
import com.tordatix.helium.customviews.mytags.TagContainerLayout

class TagRemoveListener(
    private val container: TagContainerLayout,
    private val tagView: TagView2
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (container.isRemovable) {
            (tagView.parent as ViewGroup).removeView(tagView)
            container.tagViews!!.remove(tagView)
            container.postInvalidate()
            // Unlike SafeTagRemoveListener, a null listener or a throwing callback is not caught
            // here.
            container.onTagClickListener!!.onTagRemoved(tagView.myTag)
        }
    }
}
