/*
 * Completion callback for a saved-credential request. A successful result whose account type
 * matches the view model's identity label passes that credential's id on as the sign-in token. Any
 * other outcome goes to the view model for resolution when the error is resolvable; otherwise it
 * ends the wait by hiding the loading indicator.
 */
package app.register;

import android.app.Activity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialCompleteListener implements OnCompleteListener<CredentialRequestResponse> {
    public final RegisterViewModel viewModel;
    public final Activity activity;
    @Override
    public final void onComplete(Task<CredentialRequestResponse> task) {
        RegisterViewModel viewModel = this.viewModel;
        Activity activity = this.activity;
        if (task.isSuccessful()) {
            CredentialRequestResponse response = task.getResult();
            String password = null;
            Credential credential;
            String label;
            if (response != null && (credential = response.getCredential()) != null) {
                label = credential.getAccountType();
            } else {
                label = null;
            }
            String fallback = "";
            // Only a credential whose account type equals the identity label is accepted;
            // otherwise control falls through to the branches below.
            if (Intrinsics.areEqual(label == null ? "" : label, viewModel.getIdentityLabel())) {
                CredentialRequestResponse savedResponse = task.getResult();
                if (savedResponse != null) {
                    Credential savedCredential = savedResponse.getCredential();
                    if (savedCredential != null) {
                        // The credentials JSON is kept as the credential's id, where
                        // saveCredentials stores it.
                        password = savedCredential.getId();
                    }
                }
                // A matching credential with a null id still continues, with an empty token, and
                // the return skips the error handling.
                viewModel.onSmartLockToken(password != null ? password : fallback, activity);
                return;
            }
        }
        // Reached on failure and on a successful but non-matching result; in the second case
        // getException() is null, so only the loading indicator is hidden.
        if (task.getException() instanceof ResolvableApiException) {
            // Resolvable errors go back to the view model together with the activity and request
            // code 99.
            viewModel.handleSmartLockResolution(task.getException(), activity, 99);
        } else {
            viewModel.getShowLoadingIndicatorEvent().onNext(Boolean.FALSE);
        }
    }
    public CredentialCompleteListener(RegisterViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
