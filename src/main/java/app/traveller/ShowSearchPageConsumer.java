/*
 * Switches from the TravellerDialogFragment2 to a PlusPopupDialog on each emission: it dismisses
 * the fragment's dialog, then, if an activity is attached, swaps any popup already shown under the
 * same tag for a new one opened at page 0 without auto-scrolling, all in one back-stacked
 * transaction.
 */
package app.traveller;

import java.util.Objects;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.os.BundleKt;

import app.plus.referral.PlusPopupDialog;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSearchPageConsumer implements Consumer {
    public final TravellerDialogFragment2 fragment;

    public ShowSearchPageConsumer(final TravellerDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final TravellerDialogFragment2 this_ = fragment;
        final TravellerDialogFragment2.Companion companion = TravellerDialogFragment2.Companion;

        Objects.requireNonNull(this_, "this$0");

        // getDialog() can be null, so the dismiss is guarded.
        final Dialog progressDialog = this_.getDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        final FragmentActivity mactivity = this_.getActivity();
        // With no attached activity the call stops after the dismiss and no popup is shown.
        if (mactivity != null) {
            final FragmentManager fragmentManager = mactivity.getSupportFragmentManager();
            Objects.requireNonNull(fragmentManager, "it1.supportFragmentManager");
            Objects.requireNonNull(fragmentManager, "fm");
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Replace any popup that is already shown
            final Fragment prevDialog = fragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
            if (prevDialog != null) {
                transaction.remove(prevDialog);
            }

            // The back-stack entry has no name; popping it undoes the whole transaction, the
            // removal of the earlier popup included.
            transaction.addToBackStack(null);
            final PlusPopupDialog instance = new PlusPopupDialog();

            instance.setArguments(BundleKt.bundleOf(new Pair<>("currentPage", 0),
                    new Pair<>("autoScroll", false)));

            String _tag = PlusPopupDialog.class.getSimpleName();

            // show adds the dialog under the class simple name and commits the transaction; the
            // lookup above searches for this same tag, so the next call finds and removes this
            // popup.
            instance.show(transaction, _tag);
        }
    }
}
