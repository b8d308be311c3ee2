/*
 * On a successful upload, logs the updated profile and closes the editor's activity with RESULT_OK
 * and no data intent.
 */
package app.imagepreview;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

public final class UploadSuccessConsumer implements Consumer<Me> {
    public final ImagePreviewFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Me me) {
        Fragment fragment = this.fragment;
        Log.d(ImagePreviewFragment.TAG, "takeSuccessUploadPhoto() -> updatedMe = " + me);
        // requireActivity throws if the fragment has detached before the result arrives.
        Activity activity = fragment.requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public UploadSuccessConsumer(ImagePreviewFragment editorFragment) {
        this.fragment = editorFragment;
    }
}
