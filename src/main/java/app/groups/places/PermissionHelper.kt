/*
 * Turns a runtime permission result into a callback, telling the user why access is missing. A
 * granted result is reported at once. Otherwise the still-denied permissions are listed, either in
 * a toast or in a dialog whose positive button opens this app's settings page. In both paths the
 * callback gets false.
 */
package app.groups.places

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tbruyelle.rxpermissions2.Permission
import com.tordatix.helium.R

object PermissionHelper {
    /**
     * When resultPermission.granted is true, this reports true at once. Otherwise it lists the
     * permissions still not granted and reports false, either after a toast or when a dialog
     * appears.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        resultPermission: Permission,
        requiredPermissions: Array<String> = arrayOf(),
        theme: Int = R.style.AlertDialogTheme,
        message: String? = null,
        onDenied: (() -> Unit)? = null,
        onPermissionResponse: ((granted: Boolean) -> Unit)
    ) {
        // The application context is used for the permission check and the toast, while the
        // activity is needed for the dialog and for starting the settings screen.
        val context = activity.applicationContext
        if (resultPermission.granted) onPermissionResponse(true)
        else {
            // Only permissions from requiredPermissions are checked, so an empty array lists none.
            val deniedPermissions: Array<String> = requiredPermissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()

            // When message is null, the heading string is followed by one line per denied
            // permission, using only the text after its last dot. For example,
            // android.permission.CAMERA becomes "* CAMERA".
            val text = message ?: arrayListOf(
                    context.getString(R.string.must_grant_permissions_to_proceed)
                ).apply {
                    addAll(
                        deniedPermissions.map {
                            "* ${it.split(".").last()}"
                        }
                    )
                }.joinToString("\n")

            // When a rationale should be shown, the system can still ask again, so a toast is
            // enough. Otherwise the user is sent toward the settings screen.
            if (resultPermission.shouldShowRequestPermissionRationale) {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                onPermissionResponse(false)
            } else {
                val builder = MaterialAlertDialogBuilder(activity, theme).apply {
                    setMessage(text)
                    setPositiveButton(R.string.app_settings, DialogInterface.OnClickListener { _, _ ->
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            addCategory(Intent.CATEGORY_DEFAULT)
                            // The package URI makes the settings intent open this app's details
                            // page.
                            data = Uri.parse("package:${context.packageName}")
                        }
                        activity.startActivity(intent)
                    })
                    setNegativeButton(R.string.cancel_text, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
                    setOnDismissListener(
                        DismissActionListener(
                        null
                    ))
                }

                val dialog = builder.create()
                // The false response is sent as soon as the dialog appears, not after the user
                // chooses, so a grant made later in settings is not reported through this
                // callback.
                dialog.setOnShowListener(
                    DialogInterface.OnShowListener {
                        onPermissionResponse(false)
                    })
                dialog.show()
            }
        }
    }
}
