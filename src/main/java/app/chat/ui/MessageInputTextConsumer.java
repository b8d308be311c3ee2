/*
 * Takes each text value from an RxJava stream of CharSequence and asks the chat view model's input
 * listener to search Giphy with its string form.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;

public final class MessageInputTextConsumer implements Consumer {

    public final ChatFragment fragment;

    public MessageInputTextConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatFragment this$0 = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        this$0.getUserChatViewModel().getInputListener().searchGiphys(((CharSequence) obj).toString());
    }
}
