package b.a.a.e.reallyme;

import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.FileCallback;
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.io.File;

/**
 * Pairs a fragment with a file. Both fields are final and are set only in the constructor. Once
 * the taken picture has been written to the file, the file goes to the view model, which then
 * opens the preview.
 */
public final class FragmentFileHolder implements FileCallback {

    public final ReallyMeFragment fragment;

    public final File file;

    public FragmentFileHolder(ReallyMeFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onFileReady(@Nullable File written) {
        fragment.getViewModel().getCallback().onImageReady(this.file);
    }
}
