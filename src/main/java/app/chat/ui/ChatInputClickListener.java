package app.chat.ui;

import android.view.View;

import app.panel.listeners.callback.PanelViewCallback;

import com.tordatix.helium.R;

/**
 * Handles taps on the input bar while the socket status is TRUE; otherwise taps are ignored.
 */
public final class ChatInputClickListener implements PanelViewCallback {
    public final ChatFragment fragment;

    public ChatInputClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onViewSelected(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.Intrinsics.e(chatFragment, "this$0");
        if (chatFragment.socketStatusSub.I()) {
            Object value = chatFragment.socketStatusSub.H();
            m.r.c.Intrinsics.checkNotNull(value);
            if (((Boolean) value).booleanValue()) {
                int id = view.getId();
                // Other views do nothing. The edit text hides the panel.
                if (id != R.id.add_btn) {
                    if (id == R.id.edit_text) {
                        chatFragment.hidePanel();
                    }
                } else if (m.r.c.Intrinsics.areEqual(chatFragment.loadingState.d(), Boolean.TRUE)) {
                    chatFragment.loadingState.j(Boolean.FALSE);
                } else {
                    chatFragment.loadingState.j(Boolean.TRUE);
                }
            }
        }
    }
}
