/*
 * On an invalid-token event, copies the user's name, token and private key from the status model
 * into Smart Lock credentials. It then clears the status model and hands the credentials to the
 * saver, together with the activity's disposables.
 */
package app.core.viewmodel;

import android.util.Log;

import app.api.events.InvalidAccessToken;
import app.groups.places.CredentialSaverKt;
import app.prefs.store.SmartLockCredentials;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

public final class LogoutOnInvalidTokenConsumer implements Consumer<InvalidAccessToken> {
    public final BusListenerActivity activity;

    public LogoutOnInvalidTokenConsumer(BusListenerActivity busListenerActivity) {
        this.activity = busListenerActivity;
    }

    @Override
    public final void accept(InvalidAccessToken event) {
        BusListenerActivity activity = this.activity;
        Log.e(activity.simpleName, "InvalidAccessToken()");
        Me me = activity.getStatusModel().getMe();
        String userId = activity.getStatusModel().getToken();
        String privateKey = activity.getStatusModel().getPrivateRasKey();
        // A null token or key becomes an empty string, while a missing user gives a null name.
        SmartLockCredentials credentials = new SmartLockCredentials(me == null ? null : me.getName(),
                userId == null ? "" : userId, privateKey != null ? privateKey : "");
        // Clearing comes after the reads, so the credentials hold the values from before the
        // clear.
        activity.getStatusModel().clear();
        CredentialSaverKt.saveCredential(activity, credentials, activity.getDisposables());
    }
}
