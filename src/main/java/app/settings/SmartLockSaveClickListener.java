/*
 * On click, deletes the Smart Lock credential built from the fragment's user info. The outcome
 * goes to SmartLockDeleteCompleteListener on the main thread.
 */
package app.settings;

import android.view.View;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.squareup.moshi.Moshi;

import com.google.android.gms.auth.api.credentials.Credential;
import com.tordatix.helium.R;

import app.prefs.store.SmartLockCredentials;

public final class SmartLockSaveClickListener implements View.OnClickListener {
    public final SmartLockFragment fragment;

    public SmartLockSaveClickListener(SmartLockFragment smartLockFragment) {
        this.fragment = smartLockFragment;
    }

    @Override
    public final void onClick(View view) {
        CredentialsClient credentialsClient = fragment.getSmartLockClient().getValue();
        // The stored credentials are serialized to JSON and used as the credential id
        String id = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SmartLockCredentials.class).toJson(fragment.getUserInfo());
        String name = fragment.getUserInfo().getName();
        // requireActivity throws IllegalStateException when the fragment is detached, so a click
        // after detachment fails here.
        String accountType = fragment.requireActivity().getString(R.string.identity_smart_lock);
        Task<Void> task = credentialsClient.delete(new Credential.Builder(id).setName(name).setAccountType(accountType).build());
        SmartLockDeleteCompleteListener listener = new SmartLockDeleteCompleteListener(fragment);
        // TaskExecutors.MAIN_THREAD runs the completion listener on the main thread, where it can
        // safely update the fragment's views.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
