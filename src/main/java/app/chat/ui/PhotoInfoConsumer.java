/*
 * Stores the bitmap from each save-image event on the photo activity and then asks the activity to
 * save it.
 */
package app.chat.ui;

import com.tordatix.helium.chat.PhotosActivity;

import app.event.model.SaveImage;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class PhotoInfoConsumer implements Consumer {
    public final PhotosActivity activity;

    public PhotoInfoConsumer(PhotosActivity photosActivity) {
        this.activity = photosActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PhotosActivity photosActivity = this.activity;
        SaveImage it = (SaveImage) obj;
        Intrinsics.checkNotNullParameter(photosActivity, "this$0");
        // savePicture takes no argument, so the bitmap must be on currentBitmap before the call;
        // each event overwrites the one before it.
        photosActivity.currentBitmap = it.getBitmap();
        photosActivity.savePicture();
    }
}
