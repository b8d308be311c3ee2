package app.editprofile;

import app.ui.backkey.ProgressDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

/**
 * Shows or dismisses the progress dialog according to the delete-photo progress stream.
 */
public final class DeletePhotoProgressConsumer implements Consumer {

    public final EditMyProfilePhotosFragment owner;

    public DeletePhotoProgressConsumer(EditMyProfilePhotosFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfilePhotosFragment owner = this.owner;
        // Unboxing throws NullPointerException if the stream emits null.
        boolean inProgress = (Boolean) p1;
        KProperty<Object>[] delegatedProperties = EditMyProfilePhotosFragment.$$delegatedProperties;
        b.b.b.a.a.W(inProgress, "takeProgressUpdateDeletePhoto() -> inProgress = ", owner.logTag);
        // Shows the progress dialog while deleting and dismisses it afterwards
        if (inProgress) {
            ((ProgressDialogFragment) owner.progressDialog.getValue()).o(owner.getParentFragmentManager(), "progressIndicatorUpdateDeletePhoto");
        } else if (!inProgress) {
            ((ProgressDialogFragment) owner.progressDialog.getValue()).j(false, false);
        }
    }

}
