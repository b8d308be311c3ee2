/*
 * Handles a new group chat message event. Unless the stored Me is locked, it appends the message
 * to the chat adapter and posts a scroll to the bottom. It then updates the background from the
 * adapter's full message list.
 */
package app.chat.group;

import app.event.model.ChatMessageGroupNew;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.tordatix.helium.datamodel.Me;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class GroupsChatNewMessageConsumer
  implements Consumer
{
  public final GroupsChatFragment fragment;

  public GroupsChatNewMessageConsumer(GroupsChatFragment paramGroupsChatFragment)
  {
    fragment = paramGroupsChatFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    ChatMessageGroupNew localChatMessageGroupNew = (ChatMessageGroupNew)paramObject;
    // Only an explicit Boolean.TRUE lock stops processing; a null Me or a null flag counts as
    // unlocked.
    Me localMe = localGroupsChatFragment.getPreferences().getMe();
    // Locked accounts do not receive new group messages
    if (!Boolean.TRUE.equals(localMe != null ? localMe.getLocked() : null))
    {
      GroupChatAdapter localAdapter = localGroupsChatFragment.adapter;
      if (localAdapter != null)
      {
        ChatMessageGroup localNewMessage = localChatMessageGroupNew.getNewMessage();
        localAdapter.messages.add(localNewMessage);
        // Notifies only the new last position. For example, a list grown from 4 to 5 items reports
        // an insertion at index 4, so the existing rows are not rebound.
        localAdapter.notifyItemInserted(localAdapter.messages.size() - 1);
      }
      // Posted to the root view rather than run inline, so the scroll runs on a later main-thread
      // turn; it is posted even when there is no adapter.
      localGroupsChatFragment.getBinding().root.post(new ScrollToBottomRunnable(localGroupsChatFragment));
      // The adapter is read again instead of reusing the earlier one, and the background update is
      // skipped when it is null.
      GroupChatAdapter localCurrentAdapter = localGroupsChatFragment.adapter;
      if (localCurrentAdapter != null)
      {
        List<ChatMessageGroup> localMessages = localCurrentAdapter.messages;
        if (localMessages != null) {
          localGroupsChatFragment.updateBG(localMessages);
        }
      }
    }
  }
}
