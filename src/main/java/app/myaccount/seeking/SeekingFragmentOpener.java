/*
 * Opens the seeking gender picker when the label is tapped. A dialog found in the child fragment
 * manager under the tag seekingFragment is shown again; otherwise a new SeekingPickerDialog gets
 * the current genders as comma-joined names and an expanded flag as arguments, then is shown with
 * its class simple name as tag.
 */
package app.myaccount.seeking;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.register.SeekingPickerDialog;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SeekingFragmentOpener implements Consumer {

    public final MyProfileSeekingFragment fragment;
    /**
     * The genders as they were when the click subscription was made; a changed list needs a new
     * opener.
     */
    public final List seekingGenders;

    public SeekingFragmentOpener(MyProfileSeekingFragment myProfileSeekingFragment, List list) {
        this.fragment = myProfileSeekingFragment;
        this.seekingGenders = list;
    }

    @Override
    public final void accept(Object obj) {
        Fragment fragment = this.fragment;
        List seekingGenders = this.seekingGenders;
        Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("seekingFragment");
        SeekingPickerDialog seekingFragment;
        if (existing instanceof SeekingPickerDialog) {
            seekingFragment = (SeekingPickerDialog) existing;
        } else {
            seekingFragment = null;
        }
        if (seekingFragment == null) {
            // Joined with a bare comma through GenderNameMapper, so two genders become their two
            // names separated by one comma.
            String defaultSeeking = CollectionsKt.joinToString(seekingGenders, ",", "", "", -1, "...",
                    GenderNameMapper.INSTANCE);
            seekingFragment = new SeekingPickerDialog();
            Pair[] arguments = new Pair[2];
            arguments[0] = new Pair<>("type_index", defaultSeeking);
            Boolean isExpanded = Boolean.TRUE;
            arguments[1] = new Pair<>("extra-input-is-expanded", isExpanded);
            seekingFragment.setArguments(BundleKt.bundleOf(arguments));
        }
        seekingFragment.show(fragment.getChildFragmentManager(), SeekingPickerDialog.class.getSimpleName());
    }
}
