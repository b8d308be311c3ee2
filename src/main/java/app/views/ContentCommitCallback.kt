/*
 * Accepts or refuses content a keyboard commits. With no listener it returns false at once.
 * Otherwise it requests read permission when the keyboard grants it, and calls the listener only
 * if that succeeds.
 */
package app.views

import android.os.Build
import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.tordatix.helium.customviews.CommitEditText

/**
 * Receives rich content (a GIF or picture) that the keyboard commits into a CommitEditText and
 * hands it to the field's OnContentListener. Without a listener the content is refused.
 */
class ContentCommitCallback(private val editText: CommitEditText) :
    InputConnectionCompat.OnCommitContentListener {

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val listener = editText.onContentListener ?: return false
        // The keyboard may grant read access only for the duration of this call unless asked.
        if (Build.VERSION.SDK_INT >= 25 &&
            flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                // A failed permission request refuses the content, and the listener is never
                // called.
                return false
            }
        }
        listener.onContentReceived(inputContentInfo)
        // true tells the keyboard the content was taken.
        return true
    }
}
