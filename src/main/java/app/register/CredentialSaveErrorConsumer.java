/*
 * Error handler for a stream owned by RegisterViewModel. It hides the loading indicator and asks
 * the credentials client to delete the credential built from the stored preference token and the
 * identity label.
 */
package app.register;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;

import io.reactivex.functions.Consumer;

public final class CredentialSaveErrorConsumer implements Consumer<Throwable> {
    public final RegisterViewModel viewModel;
    @Override
    public final void accept(Throwable t) {
        RegisterViewModel viewModel = this.viewModel;
        Throwable throwable = t;
        viewModel.getShowLoadingIndicatorEvent().onNext(Boolean.FALSE);
        CredentialsClient credentialsClient = viewModel.getCredentialsClient();
        String token = viewModel.preferences.getToken();
        String identityLabel = viewModel.getIdentityLabel();
        // This has the shape CredentialCompleteListener matches: the token as id and the identity
        // label as account type. The delete task's result isn't observed here.
        credentialsClient.delete(new Credential.Builder(token).setAccountType(identityLabel).build());
    }
    public CredentialSaveErrorConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
