package app.traveller;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.plus.referral.PlusPopupDialog;
import app.shared.common.util.StringResolver;

import io.reactivex.functions.Consumer;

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

        Intrinsics.e(this_, "this$0");

        // q can be null, so the dismiss is guarded.
        final Dialog progressDialog = this_.q;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        final FragmentActivity mactivity = this_.getActivity();
        // Without an attached activity, no popup is shown.
        if (mactivity != null) {
            final FragmentManager fragmentManager = mactivity.getSupportFragmentManager();
            Intrinsics.d(fragmentManager, "it1.supportFragmentManager");
            Intrinsics.e(fragmentManager, "fm");
            f.o.b.a transaction = StringResolver.beginTransaction(fragmentManager, "fm.beginTransaction()");

            // Replace any popup that is already shown
            final Fragment prevDialog = fragmentManager.I(PlusPopupDialog.class.getSimpleName());
            if (prevDialog != null) {
                transaction.i(prevDialog);
            }

            final PlusPopupDialog instance = StringResolver.newPopupDialog(transaction, null);

            // The popup opens on page 0 without auto-scrolling.
            StringResolver.putPageArguments("currentPage", 0,
                    "autoScroll", false, instance);

            // The same simple class name is used for the lookup above and for adding, so a later
            // call finds this instance.
            String _tag = PlusPopupDialog.class.getSimpleName();

            instance.s = false;
            instance.t_2 = true;
            transaction.h(0, instance, _tag, 1);
            instance.r = false;
            instance.n = transaction.e();
        }
    }
}
