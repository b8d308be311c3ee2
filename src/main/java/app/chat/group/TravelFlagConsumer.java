/*
 * Passes each emitted travel-upgrade flag to the fragment's takeHasTravelUpgrade, unboxing it
 * first, so the stream must not emit null.
 */
package app.chat.group;

import io.reactivex.functions.Consumer;

public final class TravelFlagConsumer
  implements Consumer
{
  public final GroupsListFragment fragment;

  public TravelFlagConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    boolean bool = ((Boolean)paramObject).booleanValue();
    localGroupsListFragment.takeHasTravelUpgrade(bool);
  }
}
