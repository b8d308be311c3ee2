/*
 * Calls hideKeyboard on the fragment's activity, if any, and then sends a back press to that
 * activity as a SettingsActivity.
 */
package app.settings

import android.content.DialogInterface
import app.util.hideKeyboard
import com.tordatix.helium.settings.SettingsActivity

class ConfirmClickListener(private val fragment: HelpCenterFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.hideKeyboard()
        val activity = fragment.activity as SettingsActivity
        activity.onBackPressed()
    }
}
