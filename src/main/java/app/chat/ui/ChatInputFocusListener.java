/*
 * Panel focus callback for the chat fragment. When the watched view gains focus, the fragment's
 * panel is hidden with hidePanel; losing focus does nothing.
 */
package app.chat.ui;

import android.view.View;

import app.panel.listeners.callback.PanelFocusCallback;

public final class ChatInputFocusListener implements PanelFocusCallback {

    public final ChatFragment fragment;

    public ChatInputFocusListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChatFragment this$0 = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        if (hasFocus) {
            this$0.hidePanel();
        }
    }
}
