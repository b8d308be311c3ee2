/*
 * Click handler that copies a profile id, with the localized prefix put in front, to the clipboard
 * and then shows a short toast to confirm.
 */
package app.editprofile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.util.Log
import android.widget.Toast
import com.tordatix.helium.R
import com.tordatix.helium.editprofile.PreviewMyProfileFragment

class CopyProfileIdAction(
    private val fragment: PreviewMyProfileFragment
) : (String) -> Unit {
    override fun invoke(id: String) {
        Log.d(fragment.simpleName, "binding.rvProfilePhotos.adapter::onClickFooter()")
        // The prefix string resource is joined straight to the id with no separator, so the copied
        // text is the prefix followed by the id.
        val prefixedId = fragment.requireContext().getString(R.string.helium_id_prefix) + id
        val clipboardManager = fragment.requireContext()
            .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The same prefixed text is used as both the clip label and the clip content.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                prefixedId,
                prefixedId
            )
        )
        Toast.makeText(
            fragment.requireContext(),
            R.string.copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }
}
