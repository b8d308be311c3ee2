/*
 * Click listener that shows a confirmation dialog before unblocking. The positive button is
 * handled by a ChatUnlockDialogListener for the held chat fragment, and the negative button by the
 * shared CancelDialogListener, which does nothing beyond the dialog closing.
 */
package app.chat.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.view.View;

import com.tordatix.helium.R;

public final class UnblockClickListener
        implements View.OnClickListener {
    public final ChatFragment fragment;

    public UnblockClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(chatFragment.requireContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.setMessage(R.string.unblock_confirmation);
        alertDialogBuilder.setPositiveButton(R.string.unblock, new ChatUnlockDialogListener(chatFragment));
        alertDialogBuilder.setNegativeButton(R.string.cancel_text, CancelDialogListener.instance);
        alertDialogBuilder.create().show();
    }
}
