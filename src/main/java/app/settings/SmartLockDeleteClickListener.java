/*
 * On click, disables the Smart Lock button and saves a credential for the fragment's user info
 * through the Smart Lock credentials client. The task's outcome goes to
 * SmartLockSaveCompleteListener on the main thread.
 */
package app.settings;

import android.view.View;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.squareup.moshi.Moshi;

import com.google.android.gms.auth.api.credentials.Credential;

import app.prefs.store.SmartLockCredentials;

public final class SmartLockDeleteClickListener implements View.OnClickListener {
    public final SmartLockFragment fragment;

    public SmartLockDeleteClickListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled before the asynchronous save starts, so further taps deliver no
        // clicks; this listener never re-enables it.
        fragment.getBinding().btnSmartLock.setEnabled(false);
        CredentialsClient credentialsClient = fragment.getSmartLockClient().getValue();
        // The stored credentials are serialized to JSON and used as the credential id
        String id = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SmartLockCredentials.class).toJson(fragment.getUserInfo());
        String name = fragment.getUserInfo().getName();
        String accountType = fragment.getSmartLockTitle().getValue();
        // save returns its Task at once, and registering the listener afterwards still works
        // because a Task also notifies listeners added after it completes.
        Task<Void> task = credentialsClient.save(new Credential.Builder(id).setName(name).setAccountType(accountType).build());
        SmartLockSaveCompleteListener listener = new SmartLockSaveCompleteListener(fragment);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
