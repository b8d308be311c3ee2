package app.home.nearby;

import android.view.View;

import com.tordatix.helium.datamodel.ChatMessage;

import m.Unit;
import m.r.b.Function2;
import m.r.c.Intrinsics;

/**
 * Forwards the sender and message text of the chat captured at construction to onReplyClick.
 */
public final class ChatClickListener implements android.view.View.OnClickListener {

    public final app.home.nearby.HiPeopleAdapter owner;

    public final ChatMessage chat;

    public ChatClickListener(app.home.nearby.HiPeopleAdapter owner, ChatMessage chat) {
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public final void onClick(View v) {
        app.home.nearby.HiPeopleAdapter owner = this.owner;
        ChatMessage chat = this.chat;
        Intrinsics.e(owner, "this$0");
        Intrinsics.e(chat, "$chat");
        Function2<String, String, Unit> onReplyClick = owner.onReplyClick;
        // If no reply callback is set, the click does nothing.
        if (onReplyClick != null) {
            onReplyClick.invoke(chat.getFrom(), chat.getBody().getMessage());
        }
    }
}
