/*
 * Click handler for a chat row that passes the message's sender and text to the adapter's reply
 * callback. It keeps the adapter and the chat given when it was built.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

import com.tordatix.helium.datamodel.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        Objects.requireNonNull(owner, "this$0");
        Objects.requireNonNull(chat, "$chat");
        // The callback is read at click time, so one set on the adapter after the row was bound is
        // still used.
        Function2<String, String, Unit> onReplyClick = owner.getOnReplyClick();
        // With no reply callback set, the click does nothing.
        if (onReplyClick != null) {
            onReplyClick.invoke(chat.getFrom(), chat.getBody().getMessage());
        }
    }
}
