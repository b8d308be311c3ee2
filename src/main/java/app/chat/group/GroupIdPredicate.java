/*
 * Filters group update events down to those for the group open in the chat fragment. It compares
 * the event's group id with the id of the fragment's groupDetails.
 */
package app.chat.group;

import app.event.model.GroupUpdateEvent;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;
import io.reactivex.functions.Predicate;
import java.util.Objects;

public final class GroupIdPredicate
  implements Predicate
{
  public final GroupsChatFragment fragment;

  public GroupIdPredicate(GroupsChatFragment paramGroupsChatFragment)
  {
    fragment = paramGroupsChatFragment;
  }
  
  @Override
  public final boolean test(Object paramObject)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    GroupUpdateEvent localGroupUpdateEvent = (GroupUpdateEvent)paramObject;
    String localId = localGroupUpdateEvent.getGroupUpdate().getId();
    Groups localGroups = localGroupsChatFragment.groupDetails;
    // Objects.equals treats two nulls as equal. With no groupDetails loaded, an update whose id is
    // null still passes, while any non-null id is rejected.
    return Objects.equals(localId, localGroups == null ? null : localGroups.getId());
  }
}
