package app.register;

import com.google.android.gms.auth.api.credentials.Credential;

import io.reactivex.functions.Consumer;

/**
 * After a save error, stops the loading indicator and passes a credential built from the stored
 * token and the identity label to the credentials client.
 */
public final class CredentialSaveErrorConsumer implements Consumer<Object> {
    public final RegisterViewModel viewModel;
    @Override
    public final void accept(Object t) {
        RegisterViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable)t;
        viewModel.showLoadingIndicatorEvent.d(Boolean.FALSE);
        b.k.a.e.b.a.d.e_2 credentialsClient = viewModel.credentialsClient();
        String token = viewModel.preferences.getToken();
        String identityLabel = viewModel.getIdentityLabel();
        credentialsClient.f(new Credential(token, null, null, null, null, identityLabel, null, null));
    }
    public CredentialSaveErrorConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
