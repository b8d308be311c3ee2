/*
 * Handles taps in the chat input panel, but only while the socket status subject holds a value and
 * that value is true. The add button toggles the fragment's loadingState between TRUE and FALSE.
 * The edit text hides the panel, and other views are ignored.
 */
package app.chat.ui;

import java.util.Objects;

import android.view.View;

import app.panel.listeners.callback.PanelViewCallback;

import com.tordatix.helium.R;

public final class ChatInputClickListener implements PanelViewCallback {
    public final ChatFragment fragment;

    public ChatInputClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onViewSelected(View view) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        if (chatFragment.getSocketStatusSub().hasValue()) {
            Object value = chatFragment.getSocketStatusSub().getValue();
            // The subject is expected to emit Booleans; a null value here would throw on unboxing.
            if (((Boolean) value).booleanValue()) {
                int id = view.getId();
                if (id != R.id.add_btn) {
                    if (id == R.id.edit_text) {
                        chatFragment.hidePanel();
                    }
                } else if (Objects.equals(chatFragment.loadingState.getValue(), Boolean.TRUE)) {
                    chatFragment.loadingState.setValue(Boolean.FALSE);
                } else {
                    chatFragment.loadingState.setValue(Boolean.TRUE);
                }
            }
        }
    }
}
