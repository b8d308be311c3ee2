/*
 * On a server-down event, opens RedirectActivity with redirect_type SERVER_DOWN and finishes the
 * owning activity, which removes it from the back stack.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import app.api.events.ServerDown;

import com.tordatix.helium.auth.RedirectActivity;

import io.reactivex.functions.Consumer;

public final class ServerDownRedirectConsumer implements Consumer {
    public final BaseActivity owner;

    public ServerDownRedirectConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void accept(Object o) {
        Activity activity = this.owner;
        ServerDown event = (ServerDown) o;
        // The enum extra goes through the Serializable putExtra overload. None of the event's
        // fields are read.
        activity.startActivity(new Intent(activity, RedirectActivity.class).putExtra("redirect_type", RedirectActivity.RedirectType.SERVER_DOWN));
        activity.finish();
    }
}
