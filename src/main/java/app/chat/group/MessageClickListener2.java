/*
 * Click handler on a group chat message. It asks the group chat view model to leave the current
 * group. It then navigates from the group chat to the chat wrapper screen, passing the message's
 * sender and tab 0 as arguments.
 */
package app.chat.group;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import com.tordatix.helium.datamodel.Groups;
import kotlin.Pair;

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
    GroupChatViewModel.Actions localActions = localGroupsChatFragment.getViewModel().getInputs();
    Groups localGroups = localGroupsChatFragment.groupDetails;
    String localId;
    if (localGroups == null || (localId = localGroups.getId()) == null) {
      // With no group details or no id, an empty id is still passed, so leaveGroup is called on
      // every click.
      localId = "";
    }
    // Leaving happens before the destination check below and whether or not navigation follows.
    localActions.leaveGroup(localId);
    // The check matters because navigating with an action the current destination does not define
    // throws, as can happen after a quick double tap has already moved on.
    NavDestination localDestination = NavHostFragment.findNavController(localGroupsChatFragment).getCurrentDestination();
    // Only navigate while the group chat is still the current destination
    if (localDestination != null && localDestination.getId() == R.id.groupChatFragment)
    {
      NavController localNavController = NavHostFragment.findNavController(localGroupsChatFragment);
      Pair[] localPairs = new Pair[2];
      // The sender string may be null and is put into the bundle as it is; the selected tab is
      // always 0.
      localPairs[0] = new Pair<>("extra-input-from-group", localFrom);
      localPairs[1] = new Pair<>("extra-input-selected-tab", Integer.valueOf(0));
      localNavController.navigate(R.id.action_groupChatFragment_to_chatWrapperFragment, BundleKt.bundleOf(localPairs));
    }
  }
}
