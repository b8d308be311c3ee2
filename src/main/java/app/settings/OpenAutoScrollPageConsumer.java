package app.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.plus.referral.PlusPopupDialog;
import io.reactivex.functions.Consumer;
import support.outline.StringResolver;

/**
 * Opens the PlusPopupDialog on its first page with auto-scroll on, inside the fragment's child
 * fragment manager.
 */
public final class OpenAutoScrollPageConsumer implements Consumer {
    public final HeliumPlusSettingFragment fragment;

    public OpenAutoScrollPageConsumer(HeliumPlusSettingFragment fragment) {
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
        if (existing != null) {
            fragmentTransaction.i(existing);
        }
        PlusPopupDialog plusPopupDialog = StringResolver.newPlusPopupDialog(fragmentTransaction, null);
        // Page 0 with autoScroll true starts the popup at its first page and lets it scroll by
        // itself.
        StringResolver.putArguments("currentPage", 0, "autoScroll", true, plusPopupDialog);
        // This tag must match the one looked up above, or an earlier popup would not be found and
        // removed.
        String tag = PlusPopupDialog.class.getSimpleName();
        plusPopupDialog.s = false;
        plusPopupDialog.t_2 = true;
        fragmentTransaction.h(0, plusPopupDialog, tag, 1);
        plusPopupDialog.r = false;
        plusPopupDialog.n = fragmentTransaction.e();
    }
}
