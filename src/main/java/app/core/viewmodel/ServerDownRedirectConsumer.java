/*
 * On every server-down event, starts the redirect screen with the SERVER_DOWN type and finishes
 * the current activity, with no check of the event's contents, unlike the multiple-user consumer.
 */
package app.core.viewmodel;

import android.app.Activity;
import android.content.Intent;

import app.api.events.ServerDown;

import com.tordatix.helium.auth.RedirectActivity;

import io.reactivex.functions.Consumer;

public final class ServerDownRedirectConsumer implements Consumer<ServerDown> {
    public final BusListenerActivity activity;

    public ServerDownRedirectConsumer(BusListenerActivity busListenerActivity) {
        this.activity = busListenerActivity;
    }

    @Override
    public final void accept(ServerDown serverDown) {
        Activity activity = this.activity;
        // The type travels as an intent extra under redirect_type, the key the other redirect
        // consumers also use.
        activity.startActivity(new Intent(activity, RedirectActivity.class)
                .putExtra("redirect_type", RedirectActivity.RedirectType.SERVER_DOWN));
        activity.finish();
    }
}
