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

import b.k.a.e.n.g_2;
import m.r.c.k_2;
import util.strings.StringResolver;

public final class PhotoBitmapHandler implements g_2 {

    public PhotoBitmapHandler(String imageFileName, ImageView imageView, boolean circular) {
        this.imageFileName = imageFileName;
        this.imageView = imageView;
        this.circular = circular;

    }

    @Override
    public final void d(Object obj) {
        String imageFileName = this.imageFileName;
        ImageView imageView = this.imageView;
        boolean circular = this.circular;

        k_2.e(imageFileName, "$imageFileName");
        k_2.e(imageView, "$imageView");
        k_2.e(obj, "fetchPhotoResponse");
        Bitmap bitmap = ((FetchPhotoResponse) obj).getBitmap();
        k_2.d(bitmap, "fetchPhotoResponse.bitmap");
        Context context = imageView.getContext();
        // Cache the photo as a JPEG file.
        File file = new File(context.getCacheDir(), StringResolver.concat(imageFileName, ".jpg"));
        try {
            OutputStream out = new FileOutputStream(file);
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
                k_2.e(imageView, "<this>");
                k_2.e(bitmap, "bitmap");
                b.d.a.e_2.e(imageView.getContext()).i().k(bitmap).b(new ImageViewScaleListener(imageView)).j(imageView);
            } else {
                b.d.a.e_2.f(imageView).q(bitmap).c(new b.d.a.t.e_2().y(new ColorDrawable(f.i.c.a.b(imageView.getContext(), R.color.gray_photo_placeholder))).l().d()).j(imageView);
            }
        }
    }

    public final String imageFileName;
    public final ImageView imageView;
    public final boolean circular;
}
