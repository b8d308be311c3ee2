/*
 * Handles a failed photo upload from the editor. It logs the throwable under the fragment's tag
 * and shows a dialog with the generic upload error and an OK button. Unlike the issues dialog, it
 * leaves the editor open.
 */
package app.imagepreview;

import android.app.AlertDialog;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer implements Consumer<Throwable> {
    public final ImagePreviewFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable th) {
        Fragment fragment = this.fragment;
        Log.e(ImagePreviewFragment.TAG, "takeErrorUploadPhoto()", th);
        new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.photo_upload_error)
                .setPositiveButton(fragment.getString(R.string.ok_text), DismissDialogListener.INSTANCE).show();
    }

    public UploadErrorConsumer(ImagePreviewFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
