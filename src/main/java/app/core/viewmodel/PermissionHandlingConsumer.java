/*
 * For each permission result, logs its name, grant state and rationale flag. It then passes the
 * result to the permission helper with the activity's full list of required permissions, a dialog
 * theme, a location prompt string and a result handler bound to the activity.
 */
package app.core.viewmodel;

import android.util.Log;

import app.groups.places.PermissionHelper;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.SPMainActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class PermissionHandlingConsumer implements Consumer<Permission> {
    public final SPMainActivity activity;

    public PermissionHandlingConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Permission permission) {
        SPMainActivity activity = this.activity;
        // The log line ends with name, granted and rationale joined by bars, for example
        // android.permission.CAMERA|false|true for a denied permission whose rationale may still
        // be shown.
        StringBuilder message = new StringBuilder();
        message.append("takeHandlePermissions() -> permission[name|granted|rationale] = ");
        message.append(permission.name);
        message.append('|');
        message.append(permission.granted);
        message.append('|');
        message.append(permission.shouldShowRequestPermissionRationale);
        Log.d(activity.simpleName, message.toString());
        PermissionHelper instance = PermissionHelper.INSTANCE;
        String[] permissions = SPMainActivity.REQUIRED_PERMISSIONS;
        String prompt = activity.getString(R.string.permission_update_location_prompt);
        // No onDenied callback: the sixth argument stays null, its default.
        instance.requestPermissions(activity, permission, permissions,
                R.style.AlertDialogTheme, prompt, null, new PermissionResultHandler(activity));
    }
}
