package app.imagepreview;

import android.graphics.Bitmap;

import app.groups.places.ImageUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import com.tordatix.helium.datamodel.Me;

/**
 * Saves the updated bitmap to a file and uploads it, tagged with the current user.
 */
public final class SaveBitmapConsumer implements Consumer<Object> {
    public final ImagePreviewFragment fragment;

    public SaveBitmapConsumer(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        ImagePreviewFragment image = this.fragment;
        Bitmap value = (Bitmap) o;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;

        String path = ImageUtils.saveBitmapAsPng(value, image.requireContext());
        ImagePreviewViewModel viewModel = image.getViewModel();

        Objects.requireNonNull(path, "filePath");
        // True only when the preview was opened neither for the gallery nor for really-me.
        boolean fnFirstPhoto = !image.isForGallery && !image.isFromReallyMe;
        Integer reallyMeVerificationId = image.reallyMeVerificationId;
        Objects.requireNonNull(viewModel);

        // With no stored user nothing is uploaded and uploadInProgress stays unchanged, though the
        // PNG has already been written.
        // The upload (ImagePreviewViewModel.uploadImage) is unsigned with the photos preset, tagged
        // "user-" followed by the user id, for example "user-42".
        viewModel.uploadImage(path, fnFirstPhoto, reallyMeVerificationId);
    }
}
