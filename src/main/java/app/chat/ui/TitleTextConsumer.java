package app.chat.ui;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

public final class TitleTextConsumer implements Consumer {
    public final ChatFragment owner;

    public TitleTextConsumer(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void d(Object o) {
        ChatFragment chatFragment = this.owner;
        b.m.a.d.d_2 event = (b.m.a.d.d_2) o;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.e(chatFragment, "this$0");
        // Each event replaces the title text with event.d() as a string; the toString() call means
        // d() must not return null.
        chatFragment.getUserChatViewModel().titleText.x(event.d().toString());
    }
}
