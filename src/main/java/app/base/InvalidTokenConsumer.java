/*
 * On an invalid-token event, copies the repository's user name, token and private key into a
 * SmartLockCredentials, clears the repository, then passes that copy to saveCredential with the
 * activity's composite disposable.
 */
package app.base;

import android.util.Log;

import app.api.events.InvalidAccessToken;
import app.groups.places.CredentialSaverKt;
import app.prefs.store.SmartLockCredentials;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

public final class InvalidTokenConsumer implements Consumer {
    public final BaseActivity owner;

    public InvalidTokenConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void accept(Object o) {
        BaseActivity activity = this.owner;
        InvalidAccessToken event = (InvalidAccessToken) o;
        Log.e(BaseActivity.class.getSimpleName(), "InvalidAccessToken()");
        Me me;
        String accountId;
        String password;
        // The values must be read before clear() below. A missing name stays null, while a missing
        // token or key becomes an empty string.
        SmartLockCredentials smartLockCredentials = new SmartLockCredentials(
                (me = activity.getRepository().getMe()) == null ? null : me.getName(),
                (accountId = activity.getRepository().getToken()) == null ? "" : accountId,
                (password = activity.getRepository().getPrivateRasKey()) != null ? password : "");
        activity.getRepository().clear();
        CredentialSaverKt.saveCredential(activity, smartLockCredentials, activity.getCompositeDisposable());
    }
}
