/*
 * Sets up the group chat fragment's attachment panel when it opens and calls the fragment's
 * clearLockedFlag when it closes. On each open it sets click handlers on the panel's options. Only
 * the giphy option and the photo attribution text get real handlers; the others get empty ones.
 * Layout changes and dismissal are ignored.
 */
package app.chat.group

import android.view.View
import android.widget.LinearLayout
import com.tordatix.helium.R
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.panel.view.PanelView
import app.panel.listeners.callback.PanelStateCallback

class GroupsPanelListener(val fragment: GroupsChatFragment) : PanelStateCallback {
    override fun onPanelLayoutChanged(
        panelView: PanelView, foregroundChanged: Boolean, x: Int, y: Int, w: Int, h: Int
    ) {
    }

    override fun onPanelOpened(panelView: PanelView) {
        panelView.findViewById<LinearLayout>(R.id.ll_map)!!.setOnClickListener { }
        panelView.findViewById<LinearLayout>(R.id.ll_giphy)!!.setOnClickListener(ChatInputOpenListener(fragment))
        panelView.findViewById<LinearLayout>(R.id.ll_camera)!!.setOnClickListener {}
        panelView.findViewById<LinearLayout>(R.id.ll_gallery)!!.setOnClickListener {}
        panelView.findViewById<LinearLayout>(R.id.ll_tag)!!.setOnClickListener {}
        // The attribution view is in the fragment's panel switch layout, not in the panel view.
        fragment.binding.switchLayout.findViewById<View>(R.id.tvPhotoAttribution)!!.setOnClickListener(
            PhotoAttributionClickListener(fragment)
        )
    }

    override fun onPanelClosed() {
        // This runs only on close; onPanelDismissed does nothing.
        fragment.clearLockedFlag()
    }

    override fun onPanelDismissed() {}
}
