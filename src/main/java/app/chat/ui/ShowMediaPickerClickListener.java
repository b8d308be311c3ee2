package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.plus.referral.PlusPopupDialog;

import f.o.b.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows PlusPopupDialog in the parent fragment manager, tagged with its simple class name.
 */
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
        a beginTransaction = b.b.b.a.a.T(fragmentManager, "fm.beginTransaction()");
        // A popup already registered under this tag goes into the same transaction before the new
        // one is added under that tag.
        Fragment existing = fragmentManager.I(PlusPopupDialog.class.getSimpleName());
        if (existing != null) {
            beginTransaction.i(existing);
        }
        PlusPopupDialog createFragment = b.b.b.a.a.Z(beginTransaction, null);
        // The new popup gets currentPage = 4 and autoScroll = false.
        b.b.b.a.a.Q("currentPage", 4, "autoScroll", false, createFragment);
        String simpleName = PlusPopupDialog.class.getSimpleName();
        createFragment.s = false;
        createFragment.t_2 = true;
        beginTransaction.h(0, createFragment, simpleName, 1);
        createFragment.r = false;
        createFragment.n = beginTransaction.e();
    }
}
