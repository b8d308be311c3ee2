/*
 * For each emission, whatever its value, shows a PlusPopupDialog from the
 * HeliumPlusSettingFragment's child fragment manager, opening at page 0 with auto scroll on. Any
 * popup already present under the same tag is removed in the same transaction. The transaction
 * goes on the back stack, so back reverses it.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.plus.referral.PlusPopupDialog;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class OpenAutoScrollPageConsumer implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public OpenAutoScrollPageConsumer(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        // The child manager ties the popup to this fragment and not to the activity.
        FragmentManager childFragmentManager = plusSettingFragment.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // Replace a popup that is already shown
        Fragment existing = childFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        // The removal and the new show commit together, so the old popup goes away as the new one
        // is added.
        if (existing != null) {
            fragmentTransaction.remove(existing);
        }
        // The entry has no name; popping it undoes both the show and the removal.
        fragmentTransaction.addToBackStack(null);
        PlusPopupDialog plusPopupDialog = new PlusPopupDialog();
        // The arguments are set before show so the dialog has them when it is created.
        plusPopupDialog.setArguments(BundleKt.bundleOf(new Pair<>("currentPage", 0), new Pair<>("autoScroll", true)));
        String tag = PlusPopupDialog.class.getSimpleName();
        // show(transaction, tag) adds the dialog under the tag and commits the transaction. The
        // tag is the class's simple name, which is what the lookup above searches for on the next
        // emission.
        plusPopupDialog.show(fragmentTransaction, tag);
    }
}
