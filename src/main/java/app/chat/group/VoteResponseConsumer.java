package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse;

/**
 * Shows the polls only when the vote response reports ok. A response that is not ok leaves
 * visibility unchanged.
 */
public final class VoteResponseConsumer
  implements j.a.b0.e_2
{
  public final GroupsChatFragment fragment;

  public VoteResponseConsumer(GroupsChatFragment paramGroupsChatFragment)
  {
    fragment = paramGroupsChatFragment;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    VoteResponse localVoteResponse = (VoteResponse)paramObject;
    if (localVoteResponse.getOk()) {
      localGroupsChatFragment.setPollsVisible(true);
    }
  }
}
