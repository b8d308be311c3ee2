package app.profile.detail;

import android.view.View;

import com.tordatix.helium.datamodel.Photo;

public final class PhotoClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final Photo photo;

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = owner;
        Photo photo2 = photo;
        m.r.c.k_2.e(profileAdapter, "this$0");
        m.r.c.k_2.e(photo2, "$photo");
        // The callback is read at click time, so one set after binding still applies. When it is
        // null the click is ignored.
        m.r.b.l_2<Photo, m.l_2> onPhotoClick = profileAdapter.onPhotoClick;
        if (onPhotoClick != null) {
            onPhotoClick.k(photo2);
        }
    }

    public PhotoClickListener(ProfileAdapter profileAdapter, Photo photo2) {
        this.owner = profileAdapter;
        this.photo = photo2;
    }
}
