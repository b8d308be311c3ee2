package app.home.nearby;

import android.view.View;

import com.tordatix.helium.datamodel.People;

/**
 * Each listener captures one conversation when it is created, so a click reports that item even if
 * the adapter's list has changed since.
 */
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
        m.r.c.k_2.e(conversationAdapter, "this$0");
        m.r.c.k_2.e(conversation, "$item");
        m.r.b.l_2<People.Conversation, m.l_2> onItemClick = conversationAdapter.onItemClick;
        // With no handler set the click is dropped.
        if (onItemClick != null) {
            onItemClick.k(conversation);
        }
    }
}
