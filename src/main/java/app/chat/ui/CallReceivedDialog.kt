/*
 * Dialog that tells the user a voice or video call arrived from a named caller and passes their
 * response back to the target fragment. The factory stores the name and video flag in arguments,
 * and onCreate reads them back, so both fields are set before onViewCreated builds the text, icon
 * and button listeners. Cancelling reports through targetFragment.onActivityResult, and each
 * button listener gets the same request code: 3003 for video, 3002 for voice. The view binding is
 * built lazily from the inflated layout and throws if any required child view is missing.
 */
package app.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.databinding.DialogCallReceivedBinding
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R

class CallReceivedDialog : BaseDialogFragment() {
    /**
     * Set in onCreate and read in onViewCreated; an absent name argument becomes an empty string,
     * so formatting never sees null.
     */
    private lateinit var name: String
    /**
     * Exposed as a plain field for Java callers; stays false until onCreate copies the argument.
     */
    @JvmField
    var isVideo = false

    companion object {
        /**
         * Null values are stored as given. In onCreate, a null name becomes an empty string and a
         * null isVideo falls back to the getBoolean default, false.
         */
        fun newInstance(name: String?, isVideo: Boolean?) = CallReceivedDialog().also {
            it.arguments = bundleOf("name" to name, "is_video" to isVideo)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back-press cancel reports result code 0 with no data, under the request code for the
        // call kind.
        val requestCode = if (isVideo) 3003 else 3002
        targetFragment?.onActivityResult(requestCode, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        name = arguments?.getString("name") ?: ""
        isVideo = arguments?.getBoolean("is_video", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_call_received, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside taps cannot cancel, so onCancel is reached only through a real cancel such as
        // the back button.
        dialog?.setCanceledOnTouchOutside(false)
        val requestCode = if (isVideo) 3003 else 3002

        // The chosen string takes the name as its format argument and may hold HTML. Compact mode,
        // plus line breaks after divs, paragraphs and list items, renders that markup.
        binding.description.text = HtmlCompat.fromHtml(if (!isVideo)
            getString(R.string.call_received, name)
        else
            getString(R.string.call_received_video, name), HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
        // Decline, accept and close each get a listener built from this dialog and the shared
        // request code.
        binding.btnNotNow.setOnClickListener(CancelResultClickListener(this@CallReceivedDialog, requestCode))
        binding.btnAccept.setOnClickListener(ChatOkClickListener(this@CallReceivedDialog, requestCode))
        binding.btnClose.setOnClickListener(CancelResultClickListenerCopy(this@CallReceivedDialog, requestCode))
        binding.icon.setImageResource(if (!isVideo) 2131231299 else 2131231296)
    }

    /**
     * Built on first access from requireView, so it must not be read before onViewCreated. The
     * nested checks look up children in a fixed order, and id always holds the last one tried, so
     * the exception names the first missing view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        var id = R.id.btnAccept
        val btnAccept = view.findViewById<AppCompatButton>(R.id.btnAccept)
        if (btnAccept != null) {
            id = R.id.btnClose
            val btnClose = view.findViewById<AppCompatImageView>(R.id.btnClose)
            if (btnClose != null) {
                id = R.id.btnNotNow
                val btnNotNow = view.findViewById<AppCompatButton>(R.id.btnNotNow)
                if (btnNotNow != null) {
                    id = R.id.description
                    val description = view.findViewById<AppCompatTextView>(R.id.description)
                    if (description != null) {
                        id = R.id.guideline
                        val guideline = view.findViewById<Guideline>(R.id.guideline)
                        if (guideline != null) {
                            id = R.id.icon
                            val icon = view.findViewById<AppCompatImageView>(R.id.icon)
                            if (icon != null) {
                                // The root view is cast to RelativeLayout; any other root type
                                // throws ClassCastException here.
                                return@viewBinding DialogCallReceivedBinding(view as RelativeLayout, btnAccept, btnClose, btnNotNow, description, guideline, icon)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
