/*
 * Shows a full-screen, non-cancellable popup that reports whether a person was found. onCreate
 * sets the style, onCreateDialog configures the window and registers a HeliumPopAnimator as the
 * show listener, onCreateView inflates the layout and caches six views, and onViewCreated fills
 * those views from the fragment arguments. The cached views are lateinit, so they can be used only
 * after onCreateView has run, and the arguments bundle must be set or requireArguments throws.
 */
package app.ui.popup

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.tordatix.helium.R

class HeliumPopDialogFragment : DialogFragment() {

    companion object {
        const val TAG: Int = 0
    }

    /**
     * Three views whose background tint is switched together to signal found or not found.
     */
    lateinit var viewHeliumPopSmall: View
    lateinit var viewHeliumPopMedium: View
    lateinit var viewHeliumPopLarge: View
    /**
     * Text views filled per outcome in onViewCreated; the subtitle is hidden when a person was
     * found.
     */
    lateinit var actvHeliumPopTitle: AppCompatTextView
    lateinit var actvHeliumPopSubTitle: AppCompatTextView
    lateinit var actvHeliumPopMessage: AppCompatTextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val popDialog = super.onCreateDialog(savedInstanceState)

        // This will remove the default title bar from the dialog.
        popDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background removes the default dialog frame, so only the layout's
        // own backgrounds are drawn.
        popDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        popDialog.window?.clearFlags(2)
        // Colors the status bar transparent while this dialog's window is showing.
        popDialog.window?.setStatusBarColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        // We need to override this so the dialog cannot be dismissed by the
        // back button.
        popDialog.setCancelable(false)
        // Together with setCancelable(false), touches outside do not close the dialog either, so
        // it closes only when code dismisses it.
        popDialog.setCanceledOnTouchOutside(false)
        // HeliumPopAnimator receives both the fragment and the dialog and runs on show, which
        // DialogFragment triggers in onStart, after onViewCreated has filled the views.
        popDialog.setOnShowListener(HeliumPopAnimator(this, popDialog))

        return popDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.HeliumPop_FullScreen_DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        val popDialogView: View = inflater.inflate(R.layout.frag_helium_pop, container, false)

        // Update views
        this.viewHeliumPopSmall = ViewCompat.requireViewById(popDialogView, R.id.viewHeliumPopSmall)
        // requireViewById throws if an id is missing from the layout, so a layout edit that drops
        // one of these views fails here rather than later.
        this.viewHeliumPopMedium = ViewCompat.requireViewById(popDialogView, R.id.viewHeliumPopMedium)
        this.viewHeliumPopLarge = ViewCompat.requireViewById(popDialogView, R.id.viewHeliumPopLarge)
        this.actvHeliumPopTitle = ViewCompat.requireViewById(popDialogView, R.id.actvHeliumPopTitle)
        this.actvHeliumPopSubTitle = ViewCompat.requireViewById(popDialogView, R.id.actvHeliumPopSubTitle)
        this.actvHeliumPopMessage = ViewCompat.requireViewById(popDialogView, R.id.actvHeliumPopMessage)

        return popDialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key defaults to false, so the not-found branch is shown when the caller omits
        // it.
        val personFoundRawValue: Boolean = requireArguments().getBoolean("extra-input-person-found", false)
        val messageArgName: String?
        var stateListColor: ColorStateList?

        // Get the arguments to configure the dialog with person found.
        if (personFoundRawValue) {
            this.actvHeliumPopTitle.text = getString(R.string.title_helium_pop)

            // Gone
            this.actvHeliumPopSubTitle.visibility = View.GONE

            // A missing name key yields an empty string, which is still formatted into
            // message_helium_pop.
            messageArgName = requireArguments().getString("extra-input-person-name", "")
            this.actvHeliumPopMessage.text = getString(R.string.message_helium_pop, messageArgName)

            // getColorStateList can return null; the same list tints all three views so they share
            // the success color.
            stateListColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_helium_pop_success)
            this.viewHeliumPopSmall.backgroundTintList = stateListColor
            this.viewHeliumPopMedium.backgroundTintList = stateListColor
            this.viewHeliumPopLarge.backgroundTintList = stateListColor

        } else if (!personFoundRawValue) {

            // The subtitle gets text and is made visible here, unlike the found case.
            this.actvHeliumPopTitle.text = getString(R.string.title_helium_pop_no_people_around)

            // Visible
            this.actvHeliumPopSubTitle.text = getString(R.string.subtitle_helium_pop_no_people_around)
            this.actvHeliumPopSubTitle.visibility = View.VISIBLE

            this.actvHeliumPopMessage.text = getString(R.string.helium_pop_no_people_around)

            // The same three views take the not-found tint instead.
            stateListColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_helium_pop_not_found)
            this.viewHeliumPopSmall.backgroundTintList = stateListColor
            this.viewHeliumPopMedium.backgroundTintList = stateListColor
            this.viewHeliumPopLarge.backgroundTintList = stateListColor

        }
    }
}
