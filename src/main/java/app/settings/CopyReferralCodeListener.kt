/*
 * Copies the support code of the user in the fragment's preference store to the system clipboard
 * when the view is clicked, then shows a long toast confirming the copy.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.tordatix.helium.R
import com.tordatix.helium.settings.ContactUsFragment

internal class CopyReferralCodeListener(
  private val fragment: ContactUsFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Does nothing when the fragment has no activity; a null user or support code goes into the
    // clip as is.
    fragment.activity?.let { activity ->
      val clipboardManager = activity.getSystemService(
          Context.CLIPBOARD_SERVICE
      ) as ClipboardManager
      val clipboardLabel = fragment.getString(R.string.reference)
      val clipData = ClipData.newPlainText(
          clipboardLabel,
          fragment.preferenceStore.me?.supportCode
      )
      clipboardManager.setPrimaryClip(clipData)

      val text = fragment.getString(R.string.reference_code_copied)
      val duration = Toast.LENGTH_LONG
      Toast.makeText(activity, text, duration)
          .show()
    }
  }
}
