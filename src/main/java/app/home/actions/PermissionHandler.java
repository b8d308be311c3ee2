/*
 * Receives each RxPermissions result and logs its name, grant state and rationale flag. It then
 * hands the result to PermissionHelper together with the host activity and a ConfirmDialogLauncher
 * bound to this fragment.
 */
package app.home.actions;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tordatix.helium.R;

import app.groups.places.PermissionHelper;

public final class PermissionHandler implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object o) {
        // The stream must emit rxpermissions2 Permission objects, because any other type fails
        // this cast.
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) o;
        Log.d(owner.getSimpleName(), "takeHandlePermissions() -> permission[name|granted|rationale] = " + permission.name + '|' + permission.granted + '|' + permission.shouldShowRequestPermissionRationale);
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so a
        // result must arrive while it still has its activity.
        FragmentActivity activity = owner.requireActivity();
        // Each result goes to PermissionHelper with the full MyAccountFragment.REQUIRED_PERMISSIONS set and the
        // AlertDialogTheme style.
        PermissionHelper.INSTANCE.requestPermissions(activity, permission, MyAccountFragment.REQUIRED_PERMISSIONS, R.style.AlertDialogTheme, null, null, new ConfirmDialogLauncher(owner));
    }

    public PermissionHandler(MyAccountFragment owner) {
        this.owner = owner;
    }
}
