package app.editprofile;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.groups.places.PermissionHelper;
import com.tordatix.helium.R;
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
        b.q.a.e_2 permission = (b.q.a.e_2) p1;
        KProperty<Object>[] delegatedProperties = EditMyProfilePhotosFragment.$$delegatedProperties;
        // The three permission fields are joined with '|', for example "...= name|true|false".
        Log.d(owner.logTag,
                b.b.b.a.a.D("takeHandlePermissions() -> permission[name|granted|rationale] = ").append((Object) permission.a_4)
                .append('|').append(permission.b_4).append('|').append(permission.c).toString());
        PermissionHelper helper = PermissionHelper.INSTANCE;
        FragmentActivity activity = owner.requireActivity();
        // requireActivity itself throws when the fragment is detached, so this check covers only a
        // null return.
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        PermissionHelper.handlePermission(helper, activity, permission, EditMyProfilePhotosFragment.requiredPermissions, R.style.AlertDialogTheme, null, null, new PhotosPermissionCallback(owner), 48);
    }

}
