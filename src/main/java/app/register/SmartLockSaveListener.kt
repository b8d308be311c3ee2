package app.register

import android.app.Activity
import android.util.Log

class SmartLockSaveListener(
    val viewModel: RegisterViewModel,
    val activity: Activity
) : b.k.a.e.n.e_2<Void> {
    override fun onComplete(task: b.k.a.e.n.j_2<Void>) {
        // The error is cleared and the button is re-enabled whether or not the save succeeded.
        viewModel.errorCode.l(0)
        viewModel.confirmButtonEnabled.l(true)

        if (task.q()) {
            // successfully saved the token
            Log.d(viewModel.TAG, "successfully saved token with smart lock")
            viewModel.showLoadingIndicatorEvent.d(true)
            viewModel.preferences.setLocalSettings(
                viewModel.preferences.getLocalSettings().copy(smartLockEnabled = true, smartLockCredential = null)
            )
        } else {
            val e = task.l()
            // Failures go to the view model with the activity so it can attempt a resolution.
            viewModel.handleSmartLockResolution(e, activity, 98)
        }
    }
}
