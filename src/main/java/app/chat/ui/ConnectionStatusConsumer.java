/*
 * Reacts to socket connection changes by switching the chat input on or off. When connected, it
 * hides the connecting banner, attaches the emoji panel listener and a new send handler, and
 * enables the text field and send button. When disconnected, it reverses each of these steps and
 * also hides the panel.
 */
package app.chat.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ConnectionStatusConsumer implements Consumer {
    public final ChatFragment fragment;

    public ConnectionStatusConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Boolean it = (Boolean) obj;
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Objects.requireNonNull(chatFragment);
        Log.d(ChatFragment.class.getSimpleName(), "dealSocketStatus() -> isConnected = " + it.booleanValue());
        // 8 is View.GONE and 0 is View.VISIBLE, so the connecting banner shows only while the
        // socket is disconnected.
        if (it.booleanValue()) {
            chatFragment.getBinding().actvConnecting.setVisibility(8);
            chatFragment.getBinding().includeChatboxSection.editText.setOnContentListener(chatFragment.getEmojiPanelState());
            chatFragment.getBinding().includeChatboxSection.editText.setEnabled(true);
            // A fresh send handler is attached on each reconnect; the disconnect branch sets it to
            // null, so taps on the send button do nothing while offline.
            chatFragment.getBinding().includeChatboxSection.sendButton.setOnClickListener(new SendMessageClickListener(chatFragment));
            chatFragment.getBinding().includeChatboxSection.sendButton.setEnabled(true);
        } else if (!it.booleanValue()) {
            chatFragment.getBinding().actvConnecting.setVisibility(0);
            chatFragment.getBinding().includeChatboxSection.editText.setOnContentListener(null);
            chatFragment.getBinding().includeChatboxSection.editText.setEnabled(false);
            chatFragment.getBinding().includeChatboxSection.sendButton.setOnClickListener(null);
            chatFragment.getBinding().includeChatboxSection.sendButton.setEnabled(false);
            // Hiding the panel on disconnect leaves no emoji input open while the text field is
            // disabled.
            chatFragment.hidePanel();
        }
    }
}
