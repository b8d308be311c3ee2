/*
 * Handles each capture emission from an RxJava stream: it logs, tells the view model that a
 * capture started, then asks the fragment's CameraView to take a picture.
 */
package b.a.a.e.reallyme;

import android.util.Log;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;
import com.otaliastudios.cameraview.CameraView;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CaptureClickListener implements Consumer<Object> {

    public CaptureClickListener(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(Object it) {
        final ReallyMeFragment viewObj = this.fragment;

        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        Intrinsics.checkNotNullParameter(viewObj, "this$0");
        Log.d(ReallyMeFragment.TAG, "takeCaptureClicked()");
        // The view model's capture action is called before the picture is requested from the
        // camera.
        viewObj.getViewModel().actions.capture();
        final CameraView cameraView = viewObj.getBinding().layoutCameraView;
        cameraView.takePicture();
    }
}
