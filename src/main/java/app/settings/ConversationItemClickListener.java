/*
 * Forwards a click on a blocked-people row to the adapter's onItemClick callback, passing the
 * conversation captured when this listener was created.
 */
package app.settings;

import android.view.View;

import com.tordatix.helium.datamodel.People;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationItemClickListener implements View.OnClickListener {
    public final People.Conversation conversation;
    public final BlockedPeopleAdapter viewHolder;

    public ConversationItemClickListener(BlockedPeopleAdapter blockedPeopleAdapter, People.Conversation conversation) {
        this.viewHolder = blockedPeopleAdapter;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a change made after binding takes effect, and a
        // null callback makes the click a no-op.
        Function1<People.Conversation, Unit> onItemClick = viewHolder.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(conversation);
        }
    }
}
