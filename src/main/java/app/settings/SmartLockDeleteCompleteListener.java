/*
 * Receives the outcome of a credential delete task. On success it turns the fragment's Smart Lock
 * state off; on failure it shows an error message.
 */
package app.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.tordatix.helium.R;

public final class SmartLockDeleteCompleteListener implements OnCompleteListener {
    public final SmartLockFragment fragment;

    public SmartLockDeleteCompleteListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            fragment.toggleSmartLock(false);
        } else {
            Exception error = task.getException();
            String message;
            // The message is the exception's localized text, falling back to a fixed delete-error
            // string when there is no exception or its message is null.
            if (error == null) {
                message = null;
            } else {
                message = error.getLocalizedMessage();
            }
            if (message == null) {
                message = fragment.getString(R.string.smart_lock_delete_error);
            }
            fragment.showError(message);
        }
    }
}
