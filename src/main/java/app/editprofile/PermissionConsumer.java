package app.editprofile;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.groups.places.PermissionHelper;
import com.tordatix.helium.R;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Logs a permission result, then hands it to PermissionHelper along with this screen's required
 * permissions, the alert dialog theme and a PhotosPermissionCallback for the owner.
 */
public final class PermissionConsumer implements Consumer {

    public final EditMyProfilePhotosFragment owner;

    public PermissionConsumer(EditMyProfilePhotosFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfilePhotosFragment owner = this.owner;
        Permission permission = (Permission) p1;
        // The three permission fields are joined with '|', for example "...= name|true|false".
        Log.d(owner.logTag,
                new StringBuilder("takeHandlePermissions() -> permission[name|granted|rationale] = ").append((Object) permission.name)
                .append('|').append(permission.granted).append('|').append(permission.shouldShowRequestPermissionRationale).toString());
        PermissionHelper helper = PermissionHelper.INSTANCE;
        // requireActivity throws when the fragment is detached.
        FragmentActivity activity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // No message of its own and no denial action: the helper lists the missing permissions.
        // Once they are granted, RegisterFragment offers the ReallyMe selfie for the verified photo.
        helper.requestPermissions(activity, permission, EditMyProfilePhotosFragment.Companion.getPermissions(), R.style.AlertDialogTheme, null, null, new RegisterFragment(owner));
    }

}
