package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Mirrors the refreshing flag onto the swipe-to-refresh spinner.
 */
public final class RefreshingConsumer
  implements j.a.b0.e_2
{
  public final GroupsListFragment fragment;

  public RefreshingConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    Boolean localRefreshing = (Boolean)paramObject;
    SwipeRefreshLayout localSwipeRefreshLayout = localGroupsListFragment.getBinding().swipeRefreshLayout;
    // The value must be non-null because it is unboxed here.
    localSwipeRefreshLayout.setRefreshing(localRefreshing);
  }
}
