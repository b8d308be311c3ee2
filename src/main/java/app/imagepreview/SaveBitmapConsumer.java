package app.imagepreview;

import android.graphics.Bitmap;

import app.groups.places.ImageUtils;

import com.tordatix.helium.datamodel.Me;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Saves the updated bitmap to a file and uploads it, tagged with the current user.
 */
public final class SaveBitmapConsumer implements j.a.b0.e_2 {
    public final ImagePreviewFragment fragment;

    public SaveBitmapConsumer(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object o) {
        ImagePreviewFragment image = this.fragment;
        Bitmap value = (Bitmap) o;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;

        m.r.c.k_2.e(image, "this$0");
        String path = ImageUtils.saveBitmapAsPng(value, image.requireContext());
        ImagePreviewViewModel viewModel = image.getViewModel();

        m.r.c.k_2.d(path, "filePath");
        // True only when the preview was opened neither for the gallery nor for really-me.
        boolean fnFirstPhoto = !image.isForGallery && !image.isFromReallyMe;
        Integer reallyMeVerificationId = image.reallyMeVerificationId;
        Objects.requireNonNull(viewModel);
        m.r.c.k_2.e(path, "bitmapFilePath");

        // 如果me存在，继续
        Me me = viewModel.preferences.getMe();
        // With no stored user nothing is uploaded and uploadInProgress stays unchanged, though the
        // PNG has already been written.
        if(me != null) {
            // One tag of the form "user-" followed by the user id, for example "user-42".
            List tags = j.a.e0.a.k0(m.r.c.k_2.j("user-", me.getId()));

            b.e.j.h_2 mgr = b.e.j.h_2.b();
            b.e.j.p.b_2 fs = new b.e.j.p.b_2(path);
            b.e.j.m_2 upload = new b.e.j.m_2<>(fs, mgr.c_4);
            b.e.j.n_2 upreq = new b.e.j.n_2<>(upload);

            // Unsigned upload using the photos preset
            Boolean trueValue;
            // Every change to upreq, and the start call, is made while holding its monitor, each
            // after b().
            synchronized (upreq) {
                upreq.b();
                upreq.h();
                Map options = upreq.j;
                trueValue = Boolean.TRUE;
                options.put("unsigned", trueValue);
                upreq.j.put("upload_preset", "prod-photos");
            }

            long backoffmin = 1;
            long backoffmax = 1000;
            b.e.j.q.b_2 backoffPolicy = new b.e.j.q.b_2(backoffmin, backoffmax);
            synchronized (upreq) {
                upreq.b();
                upreq.h = backoffPolicy;
            }

            upreq.f("tags", tags);

            ImageUploadCallback callback = new ImageUploadCallback(viewModel, reallyMeVerificationId, fnFirstPhoto, me);
            synchronized (upreq) {
                upreq.b();
                upreq.i = new b.e.j.n_2.b_2(callback);
            }

            // 2 * 60 * 1000L is 120000.
            b.e.j.q.c retryPolicy = new b.e.j.q.c(2, false, false, 3, 2 * 60 * 1000L, 2);
            synchronized (upreq) {
                upreq.b();
                upreq.g = retryPolicy;
            }

            // Starts the upload
            synchronized (upreq) {
                upreq.c(null);
            }
            // Set only after the start call, reusing the TRUE stored for the "unsigned" option.
            viewModel.uploadInProgress.d(trueValue);
        }
    }
}
