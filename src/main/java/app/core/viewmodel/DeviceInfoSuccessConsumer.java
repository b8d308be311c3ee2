/*
 * Handles a successful device-info update by logging it and asking the view model's inputs to
 * connect the socket, the same follow-up the error consumer takes, so the socket connects whatever
 * the update's outcome; the result value is ignored.
 */
package app.core.viewmodel;

import android.util.Log;

import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

public final class DeviceInfoSuccessConsumer implements Consumer<Object> {
    public final SPMainActivity activity;

    public DeviceInfoSuccessConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Object result) {
        SPMainActivity activity = this.activity;
        Log.d(activity.simpleName, "takeSuccessUpdateDeviceInfo()");
        activity.getViewModel().getInputs().connectSocket();
    }
}
