/*
 * Copies a user's id, prefixed by a string resource, to the system clipboard and confirms with a
 * short toast.
 */
package app.profile.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.tordatix.helium.R

class UserIdCopyAction(private val fragment: UserProfileDetailFragment) : (String) -> Unit {
    override fun invoke(userId: String) {
        Log.d(fragment.simpleName, "takeOnClickUserProfile() -> id = " + userId)
        val label = fragment.requireContext().getString(R.string.helium_id_prefix) + userId
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The prefixed id serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, label))
        Toast.makeText(fragment.requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
