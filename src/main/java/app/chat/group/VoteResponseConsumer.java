/*
 * Handles a vote response for the group chat. When the response reports ok, the fragment shows its
 * poll results list with true; any other response is ignored here.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse;
import io.reactivex.functions.Consumer;

public final class VoteResponseConsumer
  implements Consumer
{
  public final GroupsChatFragment fragment;

  public VoteResponseConsumer(GroupsChatFragment paramGroupsChatFragment)
  {
    fragment = paramGroupsChatFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    VoteResponse localVoteResponse = (VoteResponse)paramObject;
    if (localVoteResponse.getOk()) {
      localGroupsChatFragment.showPollResultsList(true);
    }
  }
}
