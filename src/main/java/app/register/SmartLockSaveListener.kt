/*
 * Handles the end of a Smart Lock credential save, resetting the error code and re-enabling the
 * confirm button whatever the result. On success it emits a loading event and records smart lock
 * as on, with no error, in local settings. On failure the task's exception goes to the view
 * model's resolution handler together with the activity and 98.
 */
package app.register

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SmartLockSaveListener(
    val viewModel: RegisterViewModel,
    val activity: Activity?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        viewModel.errorCode.setValue(0)
        viewModel.confirmButtonEnabled.value = true

        if (task.isSuccessful) {
            // successfully saved the token
            Log.d(viewModel.TAG, "successfully saved token with smart lock")
            viewModel.showLoadingIndicatorEvent.onNext(true)
            viewModel.preferences.localSettings =
                viewModel.preferences.localSettings.copy(smartLockStatus = true, smartLockError = null)

        } else {
            val e = task.exception
            viewModel.handleSmartLockResolution(e, activity, 98)
        }
    }
}
