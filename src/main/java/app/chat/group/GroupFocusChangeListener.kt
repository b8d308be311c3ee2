/*
 * Shows the soft keyboard for a view as soon as it gains focus, reaching the input method service
 * through the fragment's context; losing focus does nothing.
 */
package app.chat.group

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tordatix.helium.chat.group.GroupsChatFragment

class GroupFocusChangeListener(private val fragment: GroupsChatFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }
}
