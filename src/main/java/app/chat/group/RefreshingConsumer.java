/*
 * Mirrors each emitted Boolean onto the group list's SwipeRefreshLayout: true shows the refresh
 * spinner and false hides it.
 */
package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.reactivex.functions.Consumer;

public final class RefreshingConsumer
  implements Consumer
{
  public final GroupsListFragment fragment;

  public RefreshingConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    Boolean localRefreshing = (Boolean)paramObject;
    SwipeRefreshLayout localSwipeRefreshLayout = localGroupsListFragment.getBinding().swipeRefreshLayout;
    // The Boolean is unboxed here, so the stream must not emit null.
    localSwipeRefreshLayout.setRefreshing(localRefreshing);
  }
}
