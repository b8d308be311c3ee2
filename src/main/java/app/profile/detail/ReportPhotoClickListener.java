/*
 * Dialog listener that reports one photo through the fragment's view-model inputs and then closes
 * the dialog.
 */
package app.profile.detail;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.Photo;
import java.util.Objects;

public final class ReportPhotoClickListener implements DialogInterface.OnClickListener {
    public final UserProfileDetailFragment owner;
    public final Photo photo;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        Photo photo2 = photo;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Objects.requireNonNull(userProfileDetailFragment, "this$0");
        Objects.requireNonNull(photo2, "$photo");
        // The photo is reported before dismiss. The button index is ignored, so any button routed
        // to this listener reports the photo.
        userProfileDetailFragment.getViewModel().getInputs().reportUserPhoto(photo2);
        dialogInterface.dismiss();
    }

    public ReportPhotoClickListener(UserProfileDetailFragment userProfileDetailFragment, Photo photo2) {
        this.owner = userProfileDetailFragment;
        this.photo = photo2;
    }
}
