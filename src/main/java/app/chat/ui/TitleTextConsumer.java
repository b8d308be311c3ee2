/*
 * Takes text-change events from the chat input and passes the current text to the view model's
 * input listener as a draft.
 */
package app.chat.ui;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;



public final class TitleTextConsumer implements Consumer {
    public final ChatFragment owner;

    public TitleTextConsumer(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void accept(Object o) {
        ChatFragment chatFragment = this.owner;
        ChatFragment.Companion companion = ChatFragment.Companion;
        TextViewTextChangeEvent event = (TextViewTextChangeEvent) o;
        // Each event replaces the stored draft with the field's whole text.
        chatFragment.getUserChatViewModel().getInputListener().saveDraft(event.text().toString());
    }
}
