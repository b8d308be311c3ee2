package app.register;

import android.app.Activity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.Intrinsics;

/**
 * On success, a credential whose label matches the identity label is passed on with its password.
 * Otherwise a resolvable error is handed on, or the loading indicator stops.
 */
public final class CredentialCompleteListener implements b.k.a.e.n.e_2 {
    public final RegisterViewModel viewModel;
    public final Activity activity;
    @Override
    public final void onComplete(b.k.a.e.n.j_2 task) {
        RegisterViewModel viewModel = this.viewModel;
        Activity activity = this.activity;
        if (task.q()) {
            b.k.a.e.d.k.g_2 response = (b.k.a.e.b.a.d.b_2)task.m();
            String password = null;
            Credential credential;
            String label;
            if (response != null && (credential = ((b.k.a.e.b.a.d.c)response.a).a()) != null) {
                label = credential.k;
            } else {
                label = null;
            }
            String fallback = "";
            // A missing label compares as the empty string, so it matches only an empty identity
            // label.
            if (Intrinsics.areEqual(label == null ? "" : label, viewModel.getIdentityLabel())) {
                b.k.a.e.d.k.g_2 savedResponse = (b.k.a.e.b.a.d.b_2)task.m();
                if (savedResponse != null) {
                    Credential savedCredential = ((b.k.a.e.b.a.d.c)savedResponse.a).a();
                    if (savedCredential != null) {
                        password = savedCredential.f;
                    }
                }
                // A missing password is passed as an empty string, never as null.
                viewModel.onCredentialRetrieved(password != null ? password : fallback, activity);
                return;
            }
        }
        // Also reached when the task succeeded but the label did not match.
        if (task.l() instanceof ResolvableApiException) {
            // 99 is the request code this resolution is started with.
            viewModel.resolveException(task.l(), activity, 99);
        } else {
            viewModel.showLoadingIndicatorEvent.d(Boolean.FALSE);
        }
    }
    public CredentialCompleteListener(RegisterViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
