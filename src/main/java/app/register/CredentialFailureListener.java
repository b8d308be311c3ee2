/*
 * Failure callback for a credential request started from the register screen. It puts the form
 * back into a usable state, then reports the error both in the log and in a short toast.
 */
package app.register;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;


public final class CredentialFailureListener implements OnFailureListener {
    public final RegisterFragment fragment;
    @Override
    public final void onFailure(Exception e) {
        RegisterFragment fragment = this.fragment;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        // Confirm is re-enabled and the current inputs are revalidated, so the user can try again
        // after the failure.
        fragment.getViewModel().getConfirmButtonEnabled().postValue(Boolean.TRUE);
        fragment.getViewModel().validateInputs(fragment.register);
        // An ApiException is described by the name of its status code; any other exception by its
        // message, which shows as "Error: null" when the exception has none.
        if (e instanceof ApiException) {
            Log.d(RegisterFragment.TAG, "Error: " + CommonStatusCodes.getStatusCodeString(((ApiException)e).getStatusCode()));
            Toast.makeText(fragment.getActivity(), "Error: " + CommonStatusCodes.getStatusCodeString(((ApiException)e).getStatusCode()), 0).show();
        } else {
            Log.d(RegisterFragment.TAG, Intrinsics.stringPlus("Error: ", e.getMessage()));
            Toast.makeText(fragment.getActivity(), Intrinsics.stringPlus("Error: ", e.getMessage()), 0).show();
        }
    }
    public CredentialFailureListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
