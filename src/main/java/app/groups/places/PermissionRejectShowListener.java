/*
 * Reports a response of false through the permission callback as soon as the dialog appears.
 */
package app.groups.places;

import android.content.DialogInterface;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRejectShowListener implements DialogInterface.OnShowListener {

    public PermissionRejectShowListener(Function1<Boolean, Unit> onPermissionResponse) {
        this.onPermissionResponse = onPermissionResponse;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Function1<Boolean, Unit> onPermissionResponse = this.onPermissionResponse;

        Objects.requireNonNull(onPermissionResponse, "$onPermissionResponse");
        // False is sent when the dialog is shown, before the user presses any button.
        onPermissionResponse.invoke(Boolean.FALSE);
    }

    public final Function1<Boolean, Unit> onPermissionResponse;
}
