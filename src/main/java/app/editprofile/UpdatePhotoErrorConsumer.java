/*
 * Handles an error from a photo update stream by logging it with its stack trace under the
 * fragment's tag and showing a long toast asking the user to try again.
 */
package app.editprofile;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class UpdatePhotoErrorConsumer implements Consumer<Throwable> {
    public final EditMyProfilePhotosFragment fragment;

    public UpdatePhotoErrorConsumer(EditMyProfilePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        EditMyProfilePhotosFragment fragment = this.fragment;
        Log.e(fragment.logTag, "takeErrorUpdateDeletePhoto()", throwable);
        // requireContext throws if the fragment is no longer attached to a context.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again,
                Toast.LENGTH_LONG).show();
    }
}
