package app.groups.places;

import android.content.DialogInterface;

import m.r.b.l_2;
import m.r.c.k_2;

public final class PermissionRejectShowListener implements DialogInterface.OnShowListener {

    public PermissionRejectShowListener(l_2 onPermissionResponse) {
        this.onPermissionResponse = onPermissionResponse;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        l_2 onPermissionResponse = this.onPermissionResponse;

        k_2.e(onPermissionResponse, "$onPermissionResponse");
        onPermissionResponse.k(Boolean.FALSE);
    }

    public final l_2 onPermissionResponse;
}
