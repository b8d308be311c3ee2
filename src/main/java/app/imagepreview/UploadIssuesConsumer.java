/*
 * Handles upload issue codes from the editor by logging them and showing an OK dialog. A nudity
 * moderation code switches the text to the inappropriate-photo message and attaches a
 * DismissActivityListener to the dialog. Other codes show the generic error.
 */
package app.imagepreview;

import android.app.AlertDialog;
import android.util.Log;

import com.tordatix.helium.R;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class UploadIssuesConsumer implements Consumer<List<? extends String>> {
    public final ImagePreviewFragment owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(List<? extends String> list) {
        ImagePreviewFragment owner = this.owner;
        Log.d(ImagePreviewFragment.TAG, "takeIssuesUploadPhoto() -> issuesCodes = " + list);
        // Only this exact string triggers the moderation path, so an empty list falls through to
        // the generic message.
        boolean contains = list.contains("moderation-explicit-nudity");
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext())
                .setMessage(contains ? owner.getString(R.string.photo_check_inappropriate)
                : owner.getString(R.string.photo_upload_error))
                .setPositiveButton(owner.getString(R.string.ok_text), DismissOnClickListener.INSTANCE);
        if (contains) {
            builder.setOnDismissListener(new DismissActivityListener(owner));
        }
        builder.show();
    }

    public UploadIssuesConsumer(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
