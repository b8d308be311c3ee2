/*
 * Opens the image preview screen for a captured photo. Each pair holds a verification id first and
 * the photo file second. The file becomes a content URI through FileProvider, and both values go
 * as intent extras to ReallyMeImagePreviewActivity, which is started for a result.
 */
package b.a.a.e.reallyme;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.tordatix.helium.R;
import com.tordatix.helium.camera.ReallyMeImagePreviewActivity;
import com.tordatix.helium.editprofile.reallyme.ReallyMeActivity;

import java.io.File;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewNavigator implements Consumer<Pair<Integer, File>> {

    public ImagePreviewNavigator(
        ReallyMeActivity activity
    ) {
        this.activity = activity;
    }

    public final ReallyMeActivity activity;

    @Override
    public final void accept(Pair<Integer, File> photoAndVerifyId) {
        final ReallyMeActivity reallyMeActivity = this.activity;
        final Pair<Integer, File> verifyIdAndPhoto = photoAndVerifyId;

        final int requestCode = ReallyMeActivity.DEFAULT_REQUEST_CODE;
        Objects.requireNonNull(reallyMeActivity);

        // component1 is the Integer id, whatever the parameter name says; unboxing a null id
        // throws NullPointerException.
        final int verifyId = verifyIdAndPhoto.component1().intValue();
        Log.d(ReallyMeActivity.class.getSimpleName(), "takeProceedToImagePreview() -> verifyId = " + verifyId);
        final File photoFile = verifyIdAndPhoto.component2();
        Log.d(ReallyMeActivity.class.getSimpleName(), Intrinsics.stringPlus("takeProceedToImagePreview() -> file.absolutePath = ", photoFile.getAbsolutePath()));
        // The authority comes from the authority_provider string and has to match a declared
        // FileProvider; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        final Uri fileUri = FileProvider.getUriForFile(reallyMeActivity.getApplicationContext(), reallyMeActivity.getString(R.string.authority_provider), photoFile);
        final String uriString = fileUri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "fileUri.toString()");
        Intrinsics.checkNotNullParameter(reallyMeActivity, "fromActivity");
        Intrinsics.checkNotNullParameter(uriString, "imageUriPath");
        final Intent intent = new Intent(reallyMeActivity, ReallyMeImagePreviewActivity.class);
        // The preview activity has to read these two exact keys; the URI travels as a String, not
        // a Uri.
        intent.putExtra("com.tordatix.helium.PARAM_URI_STRING", uriString);
        intent.putExtra("com.helium.PARAM_VERIFICATION_ID", verifyId);
        // The result comes back to this activity's onActivityResult with request code 4.
        reallyMeActivity.startActivityForResult(intent, 4);
    }
}
