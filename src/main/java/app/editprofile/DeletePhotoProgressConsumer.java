/*
 * Receives boolean progress updates for photo deletion from an RxJava stream and drives a progress
 * dialog on the owning photos fragment. A true value shows the object from the owner's getSettings
 * under the parent fragment manager, and false dismisses that same object.
 */
package app.editprofile;

import android.util.Log;
import app.ui.backkey.ProgressDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

public final class DeletePhotoProgressConsumer implements Consumer {

    public final EditMyProfilePhotosFragment owner;

    public DeletePhotoProgressConsumer(EditMyProfilePhotosFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfilePhotosFragment owner = this.owner;
        // A null emission throws on unboxing before anything is logged.
        boolean inProgress = (Boolean) p1;
        Log.d(owner.getSimpleName(), "takeProgressUpdateDeletePhoto() -> inProgress = " + inProgress);
        // Shows the progress dialog while deleting and dismisses it afterwards
        if (inProgress) {
            owner.getSettings().show(owner.getParentFragmentManager(), "progressIndicatorUpdateDeletePhoto");
        } else if (!inProgress) {
            owner.getSettings().dismiss();
        }
    }

}
