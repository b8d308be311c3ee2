package app.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.plus.referral.PlusPopupDialog;
import io.reactivex.functions.Consumer;
import support.outline.StringResolver;

/**
 * Shows the PlusPopupDialog starting at page 0 with autoScroll true, hosted in the fragment's
 * child fragment manager.
 */
public final class ShowAutoScrollPageConsumer implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public ShowAutoScrollPageConsumer(HeliumPlusSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        HeliumPlusSettingFragment plusSettingFragment = this.fragment;
        HeliumPlusSettingFragment.Companion companion = HeliumPlusSettingFragment.Companion;
        FragmentManager childFragmentManager = plusSettingFragment.getChildFragmentManager();
        f.o.b.a fragmentTransaction = StringResolver.beginTransaction(childFragmentManager, "fm.beginTransaction()");
        // Replace a popup that is already shown
        Fragment existing = childFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        // Without this removal, a second popup with the same tag would be added on top of the
        // first.
        if (existing != null) {
            fragmentTransaction.i(existing);
        }
        PlusPopupDialog plusPopupDialog = StringResolver.newPlusPopupDialog(fragmentTransaction, null);
        StringResolver.putArguments("currentPage", 0, "autoScroll", true, plusPopupDialog);
        // The lookup above uses this same tag, so the two must stay in step.
        String tag = PlusPopupDialog.class.getSimpleName();
        plusPopupDialog.s = false;
        plusPopupDialog.t_2 = true;
        fragmentTransaction.h(0, plusPopupDialog, tag, 1);
        plusPopupDialog.r = false;
        plusPopupDialog.n = fragmentTransaction.e();
    }
}
