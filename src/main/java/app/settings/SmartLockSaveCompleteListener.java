/*
 * Receives the outcome of a credential save task. On success it turns the fragment's Smart Lock
 * state on. A ResolvableApiException starts the system resolution flow on the host activity; any
 * other failure shows the exception's localized message or a fixed save-error string.
 */
package app.settings;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.ResolvableApiException;
import com.tordatix.helium.R;

import androidx.fragment.app.FragmentActivity;

public final class SmartLockSaveCompleteListener implements OnCompleteListener {
    public final SmartLockFragment fragment;

    public SmartLockSaveCompleteListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            fragment.toggleSmartLock(true);
        } else {
            Exception exception = task.getException();
            if (exception instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvableException = (ResolvableApiException) exception;
                    FragmentActivity activity = fragment.requireActivity();
                    // The resolution result returns to the activity's onActivityResult under
                    // request code 98, so the code handling it must check that same number.
                    resolvableException.startResolutionForResult(activity, 98);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, its localized message is shown, and
                    // that message may be null.
                    String localizedMessage = e.getLocalizedMessage();
                    fragment.showError(localizedMessage);
                }
            } else {
                Exception error = task.getException();
                String message;
                if (error == null) {
                    message = null;
                } else {
                    message = error.getLocalizedMessage();
                }
                if (message == null) {
                    message = fragment.getString(R.string.smart_lock_save_error);
                }
                fragment.showError(message);
            }
        }
    }
}
