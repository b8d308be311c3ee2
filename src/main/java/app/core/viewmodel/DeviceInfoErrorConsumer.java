/*
 * Handles a failed device-info update by logging the error at error level and then asking the view
 * model's inputs to connect the socket anyway, so the socket is connected even when the update
 * fails.
 */
package app.core.viewmodel;

import android.util.Log;

import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

public final class DeviceInfoErrorConsumer implements Consumer<Throwable> {
    public final SPMainActivity activity;

    public DeviceInfoErrorConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Throwable error) {
        SPMainActivity activity = this.activity;
        Log.e(activity.simpleName, "takeErrorUpdateDeviceInfo()", error);
        activity.getViewModel().getInputs().connectSocket();
    }
}
