/*
 * Handles a successful Places photo fetch by caching the bitmap as a JPEG and then loading it into
 * an ImageView with Glide. The cache step and the display step are independent, so a failed write
 * is only logged and the image is still shown. Circular display goes through
 * ImageViewScaleListener; otherwise a gray placeholder and crop options are applied.
 */
package app.groups.places;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.google.android.libraries.places.api.net.FetchPhotoResponse;
import com.tordatix.helium.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class PhotoBitmapHandler implements OnSuccessListener<FetchPhotoResponse> {

    public PhotoBitmapHandler(String imageFileName, ImageView imageView, boolean circular) {
        this.imageFileName = imageFileName;
        this.imageView = imageView;
        this.circular = circular;

    }

    @Override
    public final void onSuccess(FetchPhotoResponse obj) {
        String imageFileName = this.imageFileName;
        ImageView imageView = this.imageView;
        boolean circular = this.circular;

        Objects.requireNonNull(imageFileName, "$imageFileName");
        Objects.requireNonNull(imageView, "$imageView");
        Objects.requireNonNull(obj, "fetchPhotoResponse");
        Bitmap bitmap = ((FetchPhotoResponse) obj).getBitmap();
        Objects.requireNonNull(bitmap, "fetchPhotoResponse.bitmap");
        Context context = imageView.getContext();
        // Cache the photo as a JPEG file.
        File file = new File(context.getCacheDir(), imageFileName + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the cost of file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        file.getAbsolutePath();
        Context context2 = imageView.getContext();
        Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
        // Skip loading into a destroyed activity.
        if (!(activity != null && activity.isDestroyed())) {
            if (circular) {
                Objects.requireNonNull(imageView, "<this>");
                Objects.requireNonNull(bitmap, "bitmap");
                Glide.with(imageView.getContext()).asBitmap().load(bitmap).listener(new ImageViewScaleListener(imageView)).into(imageView);
            } else {
                Glide.with(imageView).load(bitmap).apply(new RequestOptions().placeholder(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.gray_photo_placeholder))).fitCenter().centerCrop()).into(imageView);
            }
        }
    }

    public final String imageFileName;
    public final ImageView imageView;
    public final boolean circular;
}
