/*
 * Completion listener for a Firebase instance-ID request that builds a DeviceInfo from the token
 * and device details and pushes it into the activity view model's deviceInfoSubject. A failed
 * request still produces a DeviceInfo, with a null token.
 */
package app.core.viewmodel

import android.provider.Settings
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.splitpeople.SPMainActivity
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val TAG = "SPMainViewModel"

class FirebaseTokenListener (private val activity: SPMainActivity): OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        val token: String?
        if (!task.isSuccessful) {
            Log.w(TAG, "getInstanceId failed", task.exception)
            token = null
        } else {
            token =  task.result?.token
            Log.d(TAG, "firebase token = $token")
        }
        // get android id
        activity.lifecycleScope.launchWhenCreated {
            val android_id = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceInfo =
                "Platform - Android," +
                        "OS - " + android.os.Build.VERSION.SDK_INT +
                        ",Device - " + listOf(android.os.Build.DEVICE, android.os.Build.MODEL).joinToString(" ") +
                        ",Version - 2.12.1"

            // Offset from UTC in milliseconds at the current instant, converted to hours; UTC+5:30
            // gives 19800000 / 3600000 = 5.5.
            val timeZone = (TimeZone.getDefault().getOffset(Date().time)).toFloat() / 3600000
            // Language and country joined by a hyphen, e.g. "en-US"; an empty country leaves a
            // trailing hyphen.
            val locale = Locale.getDefault().run { "$language-$country" }
            val timeZoneId = TimeZone.getDefault().id
            val isLocationPermisionGranted = activity.isLocationEnabled()
            val deviceInfo2 = DeviceInfo(
                deviceInfo
                , timeZone
                , timeZoneId
                , locale
                , android_id, token,isLocationPermisionGranted
            )
            activity.viewModel.deviceInfoSubject.onNext(deviceInfo2)
        }
    }
}
