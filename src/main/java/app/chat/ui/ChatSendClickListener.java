package app.chat.ui;

import android.view.View;

import b.k.a.f.a;
import m.r.c.Intrinsics;

/**
 * Send click: records the error code against the current chat userId, launches
 * ChatUpdateCoroutine, then calls updateViewVisibility with every flag false.
 */
public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatFragment screen;

    public ChatSendClickListener(ChatFragment chatFragment) {
        this.screen = chatFragment;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment screen = this.screen;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.e(screen, "this$0");
        a.a(screen.getHiPeopleViewModel().errorCode, null, screen.getUserChatViewModel().userId, 1, null);
        j.a.e0.a.h0(f.r.t.a(screen), null, 0, new ChatUpdateCoroutine(screen, null), 3, null);
        ChatFragment.updateViewVisibility(screen, false, false, false, false, false, false, 63);
    }
}
