package app.chat.group;

/**
 * Updates only the city label from the travel flag and opens no dialog.
 */
public final class TravelFlagConsumer
  implements j.a.b0.e_2
{
  public final GroupsListFragment fragment;

  public TravelFlagConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    // The flag must be non-null because it is unboxed.
    boolean bool = ((Boolean)paramObject).booleanValue();
    localGroupsListFragment.updateCityLabel(bool);
  }
}
