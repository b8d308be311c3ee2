package app.settings;

import android.view.View;

import b.b.b.a.GeneratedOutlineSupport;
import b.k.a.e.b.a.d.CredentialsClient;
import b.k.a.e.n.Task;
import b.k.a.e.n.TaskExecutors;
import b.p.a.Moshi;

import com.google.android.gms.auth.api.credentials.Credential;

import app.prefs.store.SmartLockCredentials;

/**
 * Handles a click on the Smart Lock button by building a Credential from the stored credentials
 * and attaching SmartLockSaveCompleteListener to the resulting task.
 */
public final class SmartLockDeleteClickListener implements View.OnClickListener {
    public final SmartLockFragment fragment;

    public SmartLockDeleteClickListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled before the request starts, so repeated clicks cannot queue a
        // second request while one is pending. Nothing here enables it again.
        fragment.getBinding().btnSmartLock.setEnabled(false);
        CredentialsClient credentialsClient = (CredentialsClient) fragment.credentialsClientLazy.getValue();
        // The stored credentials are serialized to JSON and used as the credential id
        String id = GeneratedOutlineSupport.a0(new Moshi.Builder(), SmartLockCredentials.class).c(fragment.credentials);
        String name = fragment.credentials.name;
        // The account type comes from accountTypeLazy, while the other click listener reads a
        // string resource.
        String accountType = (String) fragment.accountTypeLazy.getValue();
        Task<Void> task = credentialsClient.g(new Credential(id, name, null, null, null, accountType, null, null));
        SmartLockSaveCompleteListener listener = new SmartLockSaveCompleteListener(fragment);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
