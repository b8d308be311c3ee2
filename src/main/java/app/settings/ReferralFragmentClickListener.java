/*
 * Shows the referral dialog through the activity's fragment manager when clicked. Any popup
 * already registered under the PlusPopupDialog tag is first removed in the same transaction.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.settings.ReferralProgramFragment;

import app.plus.referral.HeliumPlusReferralDialog;
import app.plus.referral.PlusPopupDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class ReferralFragmentClickListener implements View.OnClickListener {
    public final ReferralProgramFragment fragment;

    public ReferralFragmentClickListener(ReferralProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Remove a popup that is already showing before adding a new one
        Fragment previous = supportFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        if (previous != null) {
            // Doing the removal in the same transaction as the add means both steps commit
            // together.
            transaction.remove(previous);
        }
        // The transaction goes on the back stack, so pressing back undoes both the dialog's add
        // and the popup's removal.
        transaction.addToBackStack(null);
        HeliumPlusReferralDialog dialog = new HeliumPlusReferralDialog();
        Bundle bundle = new Bundle();
        // These arguments open the dialog on page 0 with automatic scrolling turned on.
        bundle.putInt("currentPage", 0);
        bundle.putBoolean("autoScroll", true);
        dialog.setArguments(bundle);
        String tag = HeliumPlusReferralDialog.class.getSimpleName();
        // show with a transaction adds the dialog under its class-name tag and commits that
        // transaction, so no separate commit is needed.
        dialog.show(transaction, tag);
    }
}
