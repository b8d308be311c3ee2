/*
 * Hides the soft keyboard through InputMethodManager, using a given view's window token. The
 * activity form picks the focused view, and the top-level extension forwards to it.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard. Java callers use the static forms; Kotlin calls activity.hideKeyboard().
 */
object KeyboardUtils {

    /**
     * Uses the focused view's window, or a fresh view's when nothing has focus.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        hideKeyboard(activity, view)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard however it was opened, not only when it was shown implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
