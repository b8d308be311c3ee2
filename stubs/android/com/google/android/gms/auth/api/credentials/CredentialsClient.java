/*
 * Stand-in for com.google.android.gms.auth.api.credentials.CredentialsClient (Google Play services
 * auth, Smart Lock for Passwords); not the real library. There is no Smart Lock credential store on
 * this device: a request never finds a credential (it fails with SIGN_IN_REQUIRED, the real
 * answer when nothing is saved), and save and delete complete without storing anything, so no
 * sign-in is ever passed through here.
 */
package com.google.android.gms.auth.api.credentials;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {
    private static final String TAG = "CredentialsClient";

    private final CredentialsOptions options;

    CredentialsClient(Context context, CredentialsOptions options) {
        if (context == null) throw new NullPointerException("Context must not be null");
        this.options = options != null ? options : CredentialsOptions.DEFAULT;
    }

    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                "No saved credential for " + java.util.Arrays.toString(request.getAccountTypes()))));
    }

    public Task<Void> save(Credential credential) {
        Log.d(TAG, "save(" + credential.getAccountType() + ") not stored (stand-in, save dialog forced: "
                + options.isForceEnableSaveDialog() + ")");
        // Succeeds at once; in Play services, save commonly fails with a ResolvableApiException
        // whose resolution shows the save dialog.
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Credential credential) {
        Log.d(TAG, "delete(" + credential.getAccountType() + "): nothing stored (stand-in)");
        return Tasks.forResult(null);
    }
}
