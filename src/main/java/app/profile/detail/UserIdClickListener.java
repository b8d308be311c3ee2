/*
 * Click listener that hands the adapter's globalUser id to the onPhotoIdSelected callback. The
 * clicked view itself is not read.
 */
package app.profile.detail;

import android.view.View;

import com.tordatix.helium.datamodel.User;
import kotlin.jvm.functions.Function1;
import java.util.Objects;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = owner;
        Objects.requireNonNull(profileAdapter, "this$0");
        // Without a callback, the click is ignored. With one, a null globalUser throws
        // UninitializedPropertyAccessException instead of passing null.
        Function1<String, Unit> onPhotoIdSelected = profileAdapter.getOnPhotoIdSelected();
        if (onPhotoIdSelected != null) {
            User user = profileAdapter.globalUser;
            if (user != null) {
                // Only the id string is passed, and it is read at click time.
                onPhotoIdSelected.invoke(user.getId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("globalUser");
                throw null;
            }
        }
    }

    public UserIdClickListener(ProfileAdapter profileAdapter) {
        this.owner = profileAdapter;
    }
}
