package app.chat.ui;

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
        // Asks for confirmation first. Only the unblock button runs ChatUnlockDialogListener, and
        // cancel does nothing more.
        b.k.a.f.o.b_2 alertDialogBuilder = new b.k.a.f.o.b_2(chatFragment.requireContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.c(R.string.unblock_confirmation);
        alertDialogBuilder.e(R.string.unblock, new ChatUnlockDialogListener(chatFragment));
        alertDialogBuilder.d(R.string.cancel_text, CancelDialogListener.instance);
        alertDialogBuilder.a().show();
    }
}
