/*
 * Touch listener for the content input screen that hides the soft keyboard whenever a view other
 * than an EditText is touched. It never consumes the event.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.tordatix.helium.editprofile.EditMyProfileContentInputActivity

class KeyboardHideTouchListener(private val activity: EditMyProfileContentInputActivity) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v !is EditText) (activity.getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
        // Returning false leaves the event to the view's own handling, and on release over a
        // non-clickable view performClick is called explicitly.
        if (event.actionMasked == MotionEvent.ACTION_UP && !v.isClickable) v.performClick()
        return false
    }
}
