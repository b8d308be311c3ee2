/*
 * Forwards a click on one grid photo to the adapter's onPhotoClick callback, together with that
 * photo and its position.
 */
package app.editprofile;

import android.view.View;

import com.tordatix.helium.datamodel.Photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoGridAdapter owner;
    public final Photo photo;
    public final int position;

    /**
     * The photo and position are fixed when the listener is built, so a click reports the position
     * from that moment, not any later one.
     */
    public PhotoClickListener(PhotoGridAdapter owner, Photo photo, int position) {
        this.owner = owner;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public final void onClick(View p1) {
        PhotoGridAdapter owner = this.owner;
        Photo photo = this.photo;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(photo, "$photo");
        Function2<Photo, Integer, Unit> callback = owner.getOnPhotoClick();
        // With no callback registered, the click does nothing.
        if (callback != null) {
            callback.invoke(photo, position);
        }
    }
}
