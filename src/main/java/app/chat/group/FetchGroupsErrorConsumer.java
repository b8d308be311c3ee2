/*
 * Error handler for fetching the group list. It logs the throwable under the fragment's simpleName
 * tag with the fetch method's name, then shows a try-again toast.
 */
package app.chat.group;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class FetchGroupsErrorConsumer
  implements Consumer
{
  public final GroupsListFragment fragment;

  public FetchGroupsErrorConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    Throwable localThrowable = (Throwable)paramObject;
    Log.e(localGroupsListFragment.simpleName, "takeErrorFetchGroups()", localThrowable);
    // requireContext throws if the fragment is no longer attached when the error arrives.
    Toast.makeText(localGroupsListFragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
  }
}
