package app.chat.group;

import android.view.View;

import androidx.navigation.NavController;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.tordatix.helium.datamodel.Groups;

/**
 * Clicking a message leaves the current group, then opens the chat wrapper for the message's from
 * value on tab 0.
 */
public final class MessageClickListener2
  implements View.OnClickListener
{
  public final GroupsChatFragment fragment;
  public final ChatMessageGroup message;

  public MessageClickListener2(GroupsChatFragment paramGroupsChatFragment, ChatMessageGroup paramChatMessageGroup)
  {
    fragment = paramGroupsChatFragment;
    message = paramChatMessageGroup;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    ChatMessageGroup localChatMessageGroup = message;
    String localFrom = localChatMessageGroup.getFrom();
    GroupsChatViewModel.Actions localActions = localGroupsChatFragment.getViewModel().actions;
    Groups localGroups = localGroupsChatFragment.groupDetails;
    String localId;
    // With no group details or no id, an empty id is passed to leaveGroup.
    if (localGroups == null || (localId = localGroups.getId()) == null) {
      localId = "";
    }
    // Leaving happens before the destination check, so it runs even when navigation is skipped.
    localActions.leaveGroup(localId);
    f.u.j_2 localDestination = localGroupsChatFragment.getNavController().d();
    // Only navigate while the group chat is still the current destination
    if (localDestination != null && localDestination.h == R.id.groupChatFragment)
    {
      NavController localNavController = localGroupsChatFragment.getNavController();
      // Two arguments are passed: the message's from value and selected tab 0.
      m.f_2[] localPairs = new m.f_2[2];
      localPairs[0] = new m.f_2<>("extra-input-from-group", localFrom);
      localPairs[1] = new m.f_2<>("extra-input-selected-tab", Integer.valueOf(0));
      localNavController.e(R.id.action_groupChatFragment_to_chatWrapperFragment, f.i.b.f_2.d(localPairs));
    }
  }
}
