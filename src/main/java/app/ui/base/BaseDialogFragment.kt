/*
 * Base dialog fragment that shows untitled dialogs in a full-screen style on a transparent
 * background, ignores taps outside them, and in onStart sizes them to 90% of the screen width with
 * wrapped height. Subclasses add Rx subscriptions to disposables: onDestroyView clears them while
 * the container stays usable for a new view, and onDestroy disposes it for good. Lifecycle
 * callbacks log under the concrete class name.
 */
package app.ui.base

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.tordatix.helium.R
import io.reactivex.disposables.CompositeDisposable

open class BaseDialogFragment : DialogFragment() {
    // Plain field, so it does not clash with Fragment.getTag()
    @JvmField
    val tag = this::class.java.name
    val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built; onCreate comes before onCreateDialog, so
        // the style applies.
        setStyle(STYLE_NORMAL, R.style.HeliumPop_FullScreen_DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment builds the dialog before onCreateView, so these calls reach it; back can
        // still cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)

    }


    override fun onDestroy() {
        Log.d(tag, "onDestory${this}")
        super.onDestroy()

        // After dispose, unlike clear, any later add disposes its argument immediately.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestropview${this}")

        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause${this}")

    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume${this}")


    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart${this}")


        // 90% of the screen width, height wraps the content
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels * 0.9
        val dialogWindow = dialog?.window // 창 관련 컨트롤하기 위함
        dialogWindow?.setLayout(displayWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop${this}")

    }

    /**
     * Shows a long toast only when message is non-null and the fragment is still attached to an
     * activity.
     */
    fun showToast2(message: String?) {
        message?.let {
            activity?.let { activity ->
                Toast.makeText(
                    activity, message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The callers' name for showToast2.
     */
    fun showToast(message: String?) = showToast2(message)



}
