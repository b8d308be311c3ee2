package app.chat.ui;

import b.b.b.a.a;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Applies the socket connection state to the chat input. Disconnected shows the status banner and
 * blocks typing and sending. Connected hides the banner and restores both.
 */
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
        // A null item throws here on unboxing, before any view is touched.
        a.W(it.booleanValue(), "dealSocketStatus() -> isConnected = ", ChatFragment.class.getSimpleName());
        if (it.booleanValue()) {
            chatFragment.getBinding4().connectionStatusView.setVisibility(8);
            chatFragment.getBinding4().inputBar.messageInput.setOnContentListener(chatFragment.giphyAdapter.getValue());
            chatFragment.getBinding4().inputBar.messageInput.setEnabled(true);
            chatFragment.getBinding4().inputBar.sendButton.setOnClickListener(new SendMessageClickListener(chatFragment));
            chatFragment.getBinding4().inputBar.sendButton.setEnabled(true);
        } else if (!it.booleanValue()) {
            chatFragment.getBinding4().connectionStatusView.setVisibility(0);
            // Listeners are detached as well as views disabled, so no content or click reaches the
            // fragment while offline.
            chatFragment.getBinding4().inputBar.messageInput.setOnContentListener(null);
            chatFragment.getBinding4().inputBar.messageInput.setEnabled(false);
            chatFragment.getBinding4().inputBar.sendButton.setOnClickListener(null);
            chatFragment.getBinding4().inputBar.sendButton.setEnabled(false);
            chatFragment.hidePanel();
        }
    }
}
