package b.a.a.e.reallyme;

import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.io.File;

/**
 * Pairs a fragment with a file. Both fields are final and are set only in the constructor.
 */
public final class FragmentFileHolder {

    public final ReallyMeFragment fragment;

    public final File file;

    public FragmentFileHolder(ReallyMeFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }
}
