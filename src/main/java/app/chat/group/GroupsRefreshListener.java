package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads through the travel view model.
 */
public final class GroupsRefreshListener
  implements SwipeRefreshLayout.h_2
{
  public final GroupsListFragment fragment;

  public GroupsRefreshListener(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void a()
  {
    GroupsListFragment localGroupsListFragment = fragment;
    localGroupsListFragment.getTravelViewModel().actions.refresh(false);
  }
}
