/*
 * Closes the photo viewer screen when the bound view is clicked, by calling finish() on the
 * activity captured at construction.
 */
package app.chat.ui;

import android.view.View;

import com.tordatix.helium.chat.PhotosActivity;
import kotlin.jvm.internal.Intrinsics;


public final class ActivityFinishClickListener implements View.OnClickListener {
    public final PhotosActivity activity;

    public ActivityFinishClickListener(PhotosActivity photosActivity) {
        this.activity = photosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotosActivity photosActivity = this.activity;
        Intrinsics.checkNotNullParameter(photosActivity, "this$0");
        // finish() only asks the activity to close; it leaves the screen after this click handler
        // returns.
        photosActivity.finish();
    }
}
