package app.home.actions;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tordatix.helium.R;

import app.groups.places.PermissionHelper;

public final class PermissionHandler implements j.a.b0.e_2 {
    public final HomeFragment owner;

    @Override
    public final void d(Object o) {
        b.q.a.e_2 permission = (b.q.a.e_2) o;
        Log.d(owner.simpleName, "takeHandlePermissions() -> permission[name|granted|rationale] = " + permission.a_4 + '|' + permission.b_4 + '|' + permission.c);
        // requireActivity throws if the fragment is detached when the permission result is
        // emitted.
        FragmentActivity activity = owner.requireActivity();
        // Each result goes to PermissionHelper with the full HomeFragment.PERMISSIONS set and the
        // AlertDialogTheme style.
        PermissionHelper.requestPermissions$default(PermissionHelper.INSTANCE, activity, permission, HomeFragment.PERMISSIONS, R.style.AlertDialogTheme, null, null, new ConfirmDialogLauncher(owner), 48);
    }

    public PermissionHandler(HomeFragment owner) {
        this.owner = owner;
    }
}
