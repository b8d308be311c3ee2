/*
 * On click, shows a HeliumPlusReferralDialog through the host activity's support fragment manager,
 * so the dialog belongs to the activity rather than to MyAccountFragment's child manager. Any
 * earlier HeliumPlusReferralDialog found by its class-name tag is removed in the same transaction.
 * The new dialog starts on page 0 with auto-scroll on.
 */
package app.home.actions;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.plus.referral.PlusPopupDialog;
import app.plus.referral.HeliumPlusReferralDialog;

public final class PageFragmentOpener implements View.OnClickListener {
    public final MyAccountFragment owner;

    @Override
    public final void onClick(View v) {
        FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = supportFragmentManager.findFragmentByTag(HeliumPlusReferralDialog.class.getSimpleName());
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // The back-stack entry lets Back reverse this transaction.
        transaction.addToBackStack(null);
        HeliumPlusReferralDialog dialog = new HeliumPlusReferralDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentPage", 0);
        bundle.putBoolean("autoScroll", true);
        dialog.setArguments(bundle);
        dialog.show(transaction, PlusPopupDialog.class.getSimpleName());
    }

    public PageFragmentOpener(MyAccountFragment owner) {
        this.owner = owner;
    }
}
