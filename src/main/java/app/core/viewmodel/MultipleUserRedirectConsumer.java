/*
 * When the device-status event reports multiple users, starts the redirect screen with the
 * MULTIPLE_USER type as an extra and finishes the current activity; an event whose isMultiple is
 * false does nothing.
 */
package app.core.viewmodel;

import android.app.Activity;
import android.content.Intent;

import app.api.events.MultipleDeviceStatus;

import com.tordatix.helium.auth.RedirectActivity;

import io.reactivex.functions.Consumer;

public final class MultipleUserRedirectConsumer implements Consumer<MultipleDeviceStatus> {
    public final BusListenerActivity activity;

    public MultipleUserRedirectConsumer(BusListenerActivity busListenerActivity) {
        this.activity = busListenerActivity;
    }

    @Override
    public final void accept(MultipleDeviceStatus status) {
        Activity activity = this.activity;
        if (status.isMultiple()) {
            activity.startActivity(new Intent(activity, RedirectActivity.class)
                    .putExtra("redirect_type", RedirectActivity.RedirectType.MULTIPLE_USER));
            // Finishing after startActivity leaves the redirect screen in place of this one.
            activity.finish();
        }
    }
}
