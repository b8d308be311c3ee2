/*
 * For each emission, whatever its value, opens a PlusPopupDialog from the
 * HeliumPlusSettingFragment's child fragment manager at page 0 with auto scroll on. Any popup
 * already present under the same tag is removed in the same transaction, and the transaction is
 * added to the back stack.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.plus.referral.PlusPopupDialog;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class ShowAutoScrollPageConsumer implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public ShowAutoScrollPageConsumer(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        // The child fragment manager scopes the popup to this fragment.
        FragmentManager childFragmentManager = plusSettingFragment.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // Replace a popup that is already shown
        Fragment existing = childFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        // The old popup is removed in the same transaction that adds the new one, so both changes
        // commit together.
        if (existing != null) {
            fragmentTransaction.remove(existing);
        }
        // The unnamed back-stack entry lets back undo both the removal and the show.
        fragmentTransaction.addToBackStack(null);
        PlusPopupDialog plusPopupDialog = new PlusPopupDialog();
        // The arguments are attached before show so the dialog can read them when it is created.
        plusPopupDialog.setArguments(BundleKt.bundleOf(new Pair<>("currentPage", 0), new Pair<>("autoScroll", true)));
        String tag = PlusPopupDialog.class.getSimpleName();
        // show(transaction, tag) adds and commits under the simple class name, which is the tag
        // the lookup above searches for next time.
        plusPopupDialog.show(fragmentTransaction, tag);
    }
}
