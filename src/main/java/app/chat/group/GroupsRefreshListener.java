/*
 * Pull-to-refresh handler for the group list that asks the list view model's inputs to fetch the
 * groups again, passing false to fetchGroups.
 */
package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class GroupsRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  public final GroupsListFragment fragment;

  public GroupsRefreshListener(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void onRefresh()
  {
    GroupsListFragment localGroupsListFragment = fragment;
    localGroupsListFragment.getViewModel().getInputs().fetchGroups(false);
  }
}
