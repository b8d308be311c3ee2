/*
 * Confirm handler for the picture screen. It loads the picture behind the uri, turned by the
 * fragment's current quarter-turn count, and encodes it through a new temporary JPEG in the cache
 * directory. The encoded string is returned to the activity as a result extra, and then the
 * activity finishes. A failure while creating, loading or encoding leaves through rethrow before
 * any result is set.
 */
package app.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.groups.places.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoCaptureClickListener implements View.OnClickListener {
    public final PictureConfirmFragment fragment;
    public final Uri uri;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            PictureConfirmFragment fragment = this.fragment;
            Uri uri = this.uri;
            // The timestamp only makes the file name readable. createTempFile adds its own unique
            // part, so two clicks in the same second still get separate files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File cacheDir = fragment.requireContext().getCacheDir();
            File file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", cacheDir);
            int degrees;
            // Before any rotation emission the picture is used as loaded. Otherwise count 3
            // becomes 270 degrees, and anything outside 1..3 becomes 0.
            if (fragment.rotationSubject.hasValue()) {
                Object value = fragment.rotationSubject.getValue();
                int intValue = (Integer) value;
                if (intValue == 1) {
                    degrees = 90;
                } else if (intValue == 2) {
                    degrees = 180;
                } else if (intValue == 3) {
                    degrees = 270;
                } else {
                    degrees = 0;
                }
            } else {
                degrees = 0;
            }
            String encoded = ImageUtils.encodeImage(
                    ImageUtils.loadBitmap(fragment.requireContext(), uri, degrees, false, false), file);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent();
                intent.putExtra("com.tordatix.helium.PHOTO_ENCODED", encoded);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            // Finishing runs even when no result was attached because the activity lookup above
            // returned null.
            Activity activity1 = fragment.getActivity();
            if (activity1 != null) {
                activity1.finish();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public PhotoCaptureClickListener(PictureConfirmFragment pictureConfirmFragment, Uri uri) {
        this.fragment = pictureConfirmFragment;
        this.uri = uri;
    }

    /* Rethrows any throwable, checked or not, without wrapping it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
