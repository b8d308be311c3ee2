/*
 * Positive-button handler of the stop-travel confirmation that TravelDialogConsumer builds. It
 * tells the group list view model to stop travelling, whichever dialog or button triggered it.
 */
package app.chat.group;

import android.content.DialogInterface;

public final class StopTravelClickListener
  implements DialogInterface.OnClickListener
{
  public final GroupsListFragment fragment;

  public StopTravelClickListener(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    localGroupsListFragment.getViewModel().getInputs().stopTravelling();
  }
}
