/*
 * On any emission, opens the plus popup dialog and then dismisses the boost fragment; the
 * dismissal happens even when no activity is attached and the popup cannot be shown.
 */
package app.boost;

import java.util.Objects;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.plus.referral.PlusPopupDialog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class ShowPageConsumer implements Consumer {
    public final BoostFragment fragment;

    public ShowPageConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        FragmentActivity activity = boostFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it1.supportFragmentManager");
            Intrinsics.checkNotNullParameter(supportFragmentManager, "fm");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "fm.beginTransaction()");
            // Any popup already registered under the class's simple name is removed in the same
            // transaction, so the new popup does not stack on an earlier one with that tag.
            Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            // Added to the back stack so back navigation reverses this transaction, the removal
            // included.
            beginTransaction.addToBackStack(null);
            PlusPopupDialog plusPopupDialog = new PlusPopupDialog();
            Bundle bundle = new Bundle();
            // Opens the popup at page index 1 with auto-scrolling off.
            bundle.putInt("currentPage", 1);
            bundle.putBoolean("autoScroll", false);
            plusPopupDialog.setArguments(bundle);
            String simpleName = PlusPopupDialog.class.getSimpleName();
            // DialogFragment.show with a transaction adds the dialog under the tag and commits
            // that transaction itself.
            plusPopupDialog.show(beginTransaction, simpleName);
        }
        boostFragment.dismiss();
    }
}
