/*
 * On a client-upgrade-required event, launches RedirectActivity with redirect_type UPGRADE_CHECK
 * and then finishes the owning activity. The event's contents are not read.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import app.api.events.ClientUpgradeRequired;

import com.tordatix.helium.auth.RedirectActivity;

import io.reactivex.functions.Consumer;

public final class UpgradeRedirectConsumer implements Consumer {
    public final BaseActivity owner;

    public UpgradeRedirectConsumer(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void accept(Object o) {
        Activity activity = this.owner;
        ClientUpgradeRequired event = (ClientUpgradeRequired) o;
        activity.startActivity(new Intent(activity, RedirectActivity.class)
                .putExtra("redirect_type", RedirectActivity.RedirectType.UPGRADE_CHECK));
        // finish() comes after startActivity, so the redirect screen is already requested when
        // this activity leaves the back stack.
        activity.finish();
    }
}
