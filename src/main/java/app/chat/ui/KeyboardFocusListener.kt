/*
 * Shows the soft keyboard for a view as soon as it gains focus; losing focus does nothing.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardFocusListener(private val fragment: ChatFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            ((fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).showSoftInput(v, 0)
        }
    }
}
