/*
 * Dialog listener holding the chat fragment; a click reads the fragment's UserChatViewModel at
 * that moment and sets the blocked state on its input listener.
 */
package app.chat.ui;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;


/**
 * The Block button of the report-success dialog: blocks the reported member via
 * setBlockedState(true), whichever button fired. Dismissal is left to the dialog.
 */
public final class BlockAfterReportClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;

    public BlockAfterReportClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment chatFragment = this.fragment;
        // Throws before any blocking if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        chatFragment.getUserChatViewModel().getInputListener().setBlockedState(true);
    }
}
