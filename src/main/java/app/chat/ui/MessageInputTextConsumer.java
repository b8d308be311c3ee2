package app.chat.ui;

/**
 * Runs a Giphy search for every emitted input text. The value must be a CharSequence, or the cast
 * fails.
 */
public final class MessageInputTextConsumer implements j.a.b0.e_2 {

    public final ChatFragment fragment;

    public MessageInputTextConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void d(Object obj) {
        ChatFragment this$0 = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        m.r.c.k_2.e(this$0, "this$0");
        this$0.getUserChatViewModel().inputListener.searchGiphys(((CharSequence) obj).toString());
    }
}
