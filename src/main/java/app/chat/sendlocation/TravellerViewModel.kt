/*
 * Handles each RxPermissions result for SendLocationFragment, either reporting the map as ready or
 * explaining which location permissions are still missing. A granted result calls
 * onMapReady(true). A denial for which a rationale should be shown gets a toast and
 * onMapReady(false). Any other denial gets a dialog offering app settings, and dismissing that
 * dialog runs FinishActivityAction.
 */
package app.chat.sendlocation

import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.groups.places.AppSettingsFragmentClickListener
import app.groups.places.DialogCloser
import app.groups.places.DismissCallbackListener
import app.groups.places.PermissionRejectShowListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.chat.sendlocation.SendLocationFragment
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

class TravellerViewModel(private val fragment: SendLocationFragment) : Consumer<Permission> {
    override fun accept(permission: Permission) {
            Log.d(fragment.simpleName, "takeHandlePermissions() -> permission[name|granted|rationale] = ${permission.name}|${permission.granted}|${permission.shouldShowRequestPermissionRationale}")
            val allowedPermissions = SendLocationFragment.LOCATION_PERMISSIONS
            val finishActivityOnDismiss = FinishActivityAction(fragment)
            val onMapReady = MapReadyListener(fragment)
            val context = fragment.requireContext()
            if (permission.granted) {
                onMapReady(true)
            } else if (!permission.granted) {
                // Rechecks every permission in LOCATION_PERMISSIONS against the context instead of
                // using only this result's name, so the message lists all that are still missing.
                val notGrantedPermissions = allowedPermissions.filter { p ->
                    ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED
                }.toTypedArray()
                // Each missing permission is cut to the text after its last dot. For example,
                // android.permission.ACCESS_FINE_LOCATION becomes "* ACCESS_FINE_LOCATION" on its
                // own line under the heading string.
                val message = listOf(context.getString(R.string.must_grant_permissions_to_proceed)).plus(
                    notGrantedPermissions.map { "* ${it.split(".").last()}" }
                ).joinToString("\n")
                if (permission.shouldShowRequestPermissionRationale) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    onMapReady(false)
                } else {
                    val alertDialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                        .setMessage(message)
                        .setPositiveButton(R.string.app_settings, AppSettingsFragmentClickListener(fragment, context))
                        .setNegativeButton(R.string.cancel_text, DialogCloser.instance)
                        .setOnDismissListener(DismissCallbackListener(finishActivityOnDismiss))
                        .create()
                    // The show listener is attached to the created dialog, so onMapReady is handed
                    // over before show() is called.
                    alertDialog.setOnShowListener(PermissionRejectShowListener(onMapReady))
                    alertDialog.show()
                }
            }

    }
}
