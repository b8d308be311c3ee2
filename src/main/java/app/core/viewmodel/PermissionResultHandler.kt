/*
 * Takes a permission result, which must be a Boolean or the cast throws, and logs it. Whatever its
 * value, it then requests the Firebase instance ID and passes the completion to
 * FirebaseTokenListener.
 */
package app.core.viewmodel

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.tordatix.helium.splitpeople.SPMainActivity

class PermissionResultHandler (private val activity: SPMainActivity):
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val isGranted = result as Boolean
        Log.d(activity.simpleName, "takeHandlePermissions::PermissionUtils.handlePermission:: isGranted = $isGranted")
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FirebaseTokenListener(activity))
    }
}
