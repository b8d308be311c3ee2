/*
 * Mirrors the upload progress flag onto the editor UI. While uploading, it shows a progress dialog
 * under a fixed tag in the child fragment manager and disables the toolbar action button. When the
 * upload ends, it dismisses that dialog and re-enables the button. Looking the dialog up by tag
 * first lets repeated true emissions reuse the one already shown instead of stacking a second.
 */
package app.imagepreview;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.ui.backkey.ProgressDialogFragment;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class UploadProgressConsumer implements Consumer<Boolean> {
    public final ImagePreviewFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Boolean bool) {
        ImagePreviewFragment owner = this.owner;
        boolean inProgress = bool;
        Log.d(ImagePreviewFragment.TAG, "takeProgressUploadPhoto() -> inProgress = " + inProgress);
        Fragment fragment = owner.getChildFragmentManager().findFragmentByTag("uploadPhotoProgressIndicator");
        ProgressDialogFragment progressDialog;
        if (fragment instanceof ProgressDialogFragment) {
            progressDialog = (ProgressDialogFragment) fragment;
        } else {
            progressDialog = null;
        }
        if (progressDialog == null) {
            // When no dialog is found, a fresh instance is created even for a false flag. In that
            // case it is only used for the isVisible check.
            progressDialog = ProgressDialogFragment.Companion.create(owner.getString(R.string.upload_photo_info), false);
        }
        if (inProgress) {
            if (!progressDialog.isVisible()) {
                progressDialog.show(owner.getChildFragmentManager(), "uploadPhotoProgressIndicator");
            }
            owner.getBinding().toolbarBinding.actionButton.setEnabled(false);
        } else if (!inProgress) {
            if (progressDialog.isVisible()) {
                progressDialog.dismiss();
            }
            owner.getBinding().toolbarBinding.actionButton.setEnabled(true);
        }
    }

    public UploadProgressConsumer(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
