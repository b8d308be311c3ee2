/*
 * Click listener bound to one photo that forwards that photo to the adapter's onPhotoClick
 * callback.
 */
package app.profile.detail;

import android.view.View;

import com.tordatix.helium.datamodel.Photo;
import kotlin.jvm.functions.Function1;
import java.util.Objects;
import kotlin.Unit;

public final class PhotoClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final Photo photo;

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = owner;
        Photo photo2 = photo;
        Objects.requireNonNull(profileAdapter, "this$0");
        Objects.requireNonNull(photo2, "$photo");
        // The callback is read at click time, so one set after binding still applies. When none is
        // set, the click does nothing.
        Function1<Photo, Unit> onPhotoClick = profileAdapter.getOnPhotoClick();
        if (onPhotoClick != null) {
            onPhotoClick.invoke(photo2);
        }
    }

    public PhotoClickListener(ProfileAdapter profileAdapter, Photo photo2) {
        this.owner = profileAdapter;
        this.photo = photo2;
    }
}
