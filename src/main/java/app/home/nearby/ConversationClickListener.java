/*
 * Click handler bound to one conversation row: it keeps the adapter and that row's
 * People.Conversation from construction, and on click it passes the conversation to the adapter's
 * item-click callback.
 */
package app.home.nearby;

import java.util.Objects;

import android.view.View;

import com.tordatix.helium.datamodel.People;

public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationAdapter adapter;
    public final People.Conversation conversation;

    public ConversationClickListener(ConversationAdapter conversationAdapter, People.Conversation conversation) {
        this.adapter = conversationAdapter;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter conversationAdapter = this.adapter;
        People.Conversation conversation = this.conversation;
        Objects.requireNonNull(conversationAdapter, "this$0");
        Objects.requireNonNull(conversation, "$item");
        // The callback is fetched at click time and may be null, in which case the click does
        // nothing.
        kotlin.jvm.functions.Function1<People.Conversation, kotlin.Unit> onItemClick = conversationAdapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(conversation);
        }
    }
}
