/*
 * Shows a PlusPopupDialog through MyAccountFragment's child fragment manager each time the
 * subscribed stream emits, ignoring the emitted value. A dialog already present under the same
 * class-name tag is removed in the same transaction, so a repeated emission replaces it instead of
 * stacking another.
 */
package app.home.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.plus.referral.PlusPopupDialog;

public final class ChildPagerLoader implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object it) {
        FragmentManager childFragmentManager = owner.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment fragment = childFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // Putting the transaction on the back stack lets a Back press reverse it.
        transaction.addToBackStack(null);
        PlusPopupDialog dialog = new PlusPopupDialog();
        Bundle bundle = new Bundle();
        // The dialog receives these as its arguments: it starts on page 0 with auto-scroll
        // switched on.
        bundle.putInt("currentPage", 0);
        bundle.putBoolean("autoScroll", true);
        dialog.setArguments(bundle);
        dialog.show(transaction, PlusPopupDialog.class.getSimpleName());
    }

    public ChildPagerLoader(MyAccountFragment owner) {
        this.owner = owner;
    }
}
