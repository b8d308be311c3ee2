/*
 * Coordinates the area under a chat input bar. Construction finds the switch layout, panel
 * container, content container and input field, hides every PanelView, and wires click, focus and
 * layout listeners back to this helper. After that, switchToPanel is the one place state changes:
 * it updates triggerViewId, hides the keyboard or panels as needed, opens at most one panel and
 * notifies the copied callback lists. Builders only collect ids and listeners until build. The
 * companion's lastClickTime is shared by every helper.
 */
package app.panel.listeners

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.panel.listeners.callback.PanelFocusCallback
import app.panel.listeners.callback.PanelStateCallback
import app.panel.listeners.callback.PanelViewCallback
import app.panel.listeners.callback.PanelVisibilityCallback
import com.tordatix.helium.R
import com.tordatix.helium.panel.view.PanelContainer
import com.tordatix.helium.panel.view.PanelView

/**
 * Switches the area under a chat's input bar between nothing (-1), the soft keyboard (0) and one
 * of the PanelViews of a PanelContainer (the panel's trigger view id). Built once per screen by
 * [Builder] or [PanelSwitchBuilder] from the ids of the PanelSwitchLayout, its PanelContainer and
 * its content container.
 */
class PanelSwitchHelper private constructor(builder: PanelSwitchBuilder, root: View) {

    @JvmField
    val context: Context = builder.activity

    /**
     * Trigger id of what is shown under the input bar now: -1 nothing, 0 the keyboard, any other
     * value the trigger view id of the open PanelView.
     */
    @JvmField
    var triggerViewId: Int = -1

    /**
     * toList copies each builder list at construction, so listeners added to the builder after
     * build never reach this helper.
     */
    @JvmField
    val focusCallbacks: List<PanelFocusCallback> = builder.editFocusChangeListeners.toList()

    @JvmField
    val keyboardHelper: KeyboardHelper

    private val panelCallbacks: List<PanelStateCallback> = builder.panelChangeListeners.toList()
    private val keyboardCallbacks: List<PanelVisibilityCallback> = builder.keyboardStateListeners.toList()
    private val viewCallbacks: List<PanelViewCallback> = builder.viewClickListeners.toList()
    private val logTrack: Boolean = builder.logTrack
    /**
     * Holds the direct PanelView children of the container, in child order; switchToPanel takes
     * the first one whose trigger id matches.
     */
    private val panels = ArrayList<PanelView>()

    /** Same as [triggerViewId]; the name the 1:1 chat reads. */
    val currentPanel: Int
        get() = triggerViewId

    /** Same as [triggerViewId]; the name the group chat reads. */
    val panelId: Int
        get() = triggerViewId

    init {
        // Any missing view throws IllegalArgumentException and nothing is wired. Both containers
        // are searched only under the switch layout, and an id left at View.NO_ID finds nothing.
        val switchLayout = root.findViewById<View>(builder.panelSwitchLayoutId)
                ?: throw IllegalArgumentException("$TAG -- no PanelSwitchLayout with the given id")
        val panelContainer = switchLayout.findViewById<PanelContainer>(builder.panelContainerId)
                ?: throw IllegalArgumentException("$TAG -- no PanelContainer with the given id")
        val contentContainer = switchLayout.findViewById<View>(builder.contentContainerId)
                ?: throw IllegalArgumentException("$TAG -- no content container with the given id")

        // The input field is the content container's edit_text, or else its first EditText.
        val editText = contentContainer.findViewById<View>(R.id.edit_text) as? EditText
                ?: findEditText(contentContainer)
                ?: throw IllegalArgumentException("$TAG -- the content container holds no EditText")
        keyboardHelper = KeyboardHelper(context, editText)

        // These setters replace any focus and click listeners the views had; a listener the screen
        // sets on the same views later replaces the helper's.
        editText.onFocusChangeListener = PanelFocusListener(this)
        editText.setOnClickListener(PanelBackClickListener(this))
        contentContainer.setOnClickListener(PanelCloseClickListener(this))

        for (i in 0 until panelContainer.childCount) {
            val panel = panelContainer.getChildAt(i) as? PanelView ?: continue
            panels.add(panel)
            panel.isPanelOpen = false
            panel.visibility = View.GONE
            // A panel whose trigger id has no view in the content container gets no click handler,
            // but switchToPanel can still open it.
            contentContainer.findViewById<View>(panel.getTriggerViewId())
                    ?.setOnClickListener(PanelItemClickListener(this, panel))
            panel.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (panel.isPanelOpen) {
                    // changed is false when the bounds stay the same, yet callbacks still run for
                    // an open panel. A closed panel's layout changes are never reported.
                    val changed = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom
                    panelCallbacks.forEach { it.onPanelLayoutChanged(panel, changed, left, top, right, bottom) }
                }
            }
        }
        log("build", "panels = ${panels.size}")
    }

    /**
     * Shows what [panelId] names under the input bar: -1 nothing, 0 the keyboard, otherwise the
     * PanelView with that trigger view id. Returns false when it is shown already or no panel has
     * that id.
     */
    fun switchToPanel(panelId: Int): Boolean {
        // Asking for the current state does nothing and fires no callbacks, for example
        // switchToPanel(0) while the keyboard is already shown.
        if (panelId == triggerViewId) {
            log("switchToPanel", "already at $panelId")
            return false
        }
        // Every id other than -1 and 0, negatives included, must match a panel, or false returns
        // before any state changes. With triggerViewId 0 and no panel for 42, switchToPanel(42)
        // leaves the keyboard up and triggerViewId at 0.
        val target = if (panelId > 0 || panelId < -1) panels.firstOrNull { it.getTriggerViewId() == panelId } ?: return false else null
        val wasKeyboard = triggerViewId == 0
        triggerViewId = panelId

        when (panelId) {
            -1 -> {
                keyboardHelper.hide()
                hidePanels()
                panelCallbacks.forEach { it.onPanelClosed() }
            }
            0 -> {
                // Panels are hidden before the keyboard opens, so the two are never shown
                // together.
                hidePanels()
                keyboardHelper.show()
                panelCallbacks.forEach { it.onPanelDismissed() }
            }
            else -> {
                keyboardHelper.hide()
                // Hiding all panels first leaves the target as the only open one. target cannot be
                // null here, because a missing panel already returned false above.
                hidePanels()
                target!!.isPanelOpen = true
                target.visibility = View.VISIBLE
                panelCallbacks.forEach { it.onPanelOpened(target) }
            }
        }
        val isKeyboard = panelId == 0
        // Keyboard listeners hear only a change of keyboard state: 0 to -1 reports false, -1 to 0
        // reports true, and panel A to panel B reports nothing.
        if (isKeyboard != wasKeyboard) keyboardCallbacks.forEach { it.onVisibilityChanged(isKeyboard) }
        log("switchToPanel", "now at $panelId")
        return true
    }

    /** [switchToPanel] under the name the 1:1 chat calls. */
    fun switchPanel(panelId: Int): Boolean = switchToPanel(panelId)

    /** [switchToPanel] under the name the group chat calls. */
    fun checkoutPanel(panelId: Int): Boolean = switchToPanel(panelId)

    /** Passes a click on the input field, a trigger or the content to the screen's listeners. */
    fun onItemClicked(view: View) {
        viewCallbacks.forEach { it.onViewSelected(view) }
    }

    private fun hidePanels() {
        panels.forEach {
            it.isPanelOpen = false
            it.visibility = View.GONE
        }
    }

    private fun log(where: String, message: String) {
        if (logTrack) Log.d("$TAG#$where", message)
    }

    /**
     * Searches depth-first, parent before children, so the first EditText in layout order wins.
     */
    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findEditText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * Opens and closes the soft keyboard for the input field. [reset] drops the focus the field
     * keeps after the keyboard was closed by the system, so the next tap opens it again.
     */
    class KeyboardHelper(private val context: Context, private val editText: EditText) {

        private val inputMethodManager: InputMethodManager
            get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        fun show() {
            // showSoftInput acts on the view that has input focus, so focus is requested first.
            editText.requestFocus()
            inputMethodManager.showSoftInput(editText, 0)
        }

        fun hide() {
            // Uses the field's window token and leaves its focus as it is; reset clears the focus
            // separately.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }

        fun reset() {
            editText.clearFocus()
        }
    }

    /**
     * Collects the ids and listeners of one screen; [build] wires them to the views under the
     * given root.
     */
    open class PanelSwitchBuilder(val activity: Activity) {
        /**
         * All three ids start as View.NO_ID and must be set before build, or the constructor
         * throws.
         */
        var panelSwitchLayoutId: Int = View.NO_ID
        var panelContainerId: Int = View.NO_ID
        var contentContainerId: Int = View.NO_ID
        val panelChangeListeners: MutableList<PanelStateCallback> = ArrayList()
        val keyboardStateListeners: MutableList<PanelVisibilityCallback> = ArrayList()
        val editFocusChangeListeners: MutableList<PanelFocusCallback> = ArrayList()
        val viewClickListeners: MutableList<PanelViewCallback> = ArrayList()
        var logTrack: Boolean = false

        /** The content container's id under the name the 1:1 chat sets. */
        var contentViewId: Int
            get() = contentContainerId
            set(value) {
                contentContainerId = value
            }

        /**
         * Each call makes a new helper that re-wires the same views, replacing the listeners an
         * earlier helper attached.
         */
        fun build(root: View): PanelSwitchHelper = PanelSwitchHelper(this, root)
    }

    /** The builder under the name the 1:1 chat uses. */
    class Builder(activity: Activity) : PanelSwitchBuilder(activity)

    companion object {
        @JvmField
        val TAG: String = PanelSwitchHelper::class.java.simpleName

        /** Time of the last accepted panel trigger click, shared by all screens. */
        @JvmField
        var lastClickTime: Long = 0L
    }
}
