/*
 * Responds to a client-upgrade-required event by logging it, starting the redirect screen with the
 * UPGRADE_CHECK type and added launch flags, and then finishing the current activity.
 */
package app.core.viewmodel;

import android.content.Intent;
import android.util.Log;

import app.api.events.ClientUpgradeRequired;

import com.tordatix.helium.auth.RedirectActivity;

import io.reactivex.functions.Consumer;

public final class UpgradeRequiredRedirectConsumer implements Consumer<ClientUpgradeRequired> {
    public final BusListenerActivity activity;

    public UpgradeRequiredRedirectConsumer(BusListenerActivity busListenerActivity) {
        this.activity = busListenerActivity;
    }

    @Override
    public final void accept(ClientUpgradeRequired clientUpgradeRequired) {
        BusListenerActivity activity = this.activity;
        Log.d(activity.simpleName, "RxBus.listen(ClientUpgradeRequired::class.java)");
        // Unlike the server-down and multiple-user consumers, this one adds intent flags before
        // the extra; the numeric value is passed as it stands.
        activity.startActivity(new Intent(activity, RedirectActivity.class).addFlags(1677721600)
                .putExtra("redirect_type", RedirectActivity.RedirectType.UPGRADE_CHECK));
        activity.finish();
    }
}
