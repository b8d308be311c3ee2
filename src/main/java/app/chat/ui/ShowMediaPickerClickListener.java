/*
 * Opens the PlusPopupDialog over the chat screen, first removing any copy already registered under
 * the same tag so that only one stays open. The dialog starts on page 4 with auto scroll off. Its
 * transaction is added to the back stack, so Back closes it.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.plus.referral.PlusPopupDialog;

import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;


public final class ShowMediaPickerClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ShowMediaPickerClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        FragmentManager fragmentManager = chatFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The lookup tag is the dialog's simple class name, the same tag passed to show(), so an
        // earlier instance is found and removed in this same transaction.
        Fragment existing = fragmentManager.findFragmentByTag(PlusPopupDialog.class.getSimpleName());
        if (existing != null) {
            beginTransaction.remove(existing);
        }
        // addToBackStack must be called before show(), because show() commits the transaction it
        // is given.
        beginTransaction.addToBackStack(null);
        PlusPopupDialog createFragment = new PlusPopupDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("currentPage", 4);
        arguments.putBoolean("autoScroll", false);
        createFragment.setArguments(arguments);
        String simpleName = PlusPopupDialog.class.getSimpleName();
        createFragment.show(beginTransaction, simpleName);
    }
}
