/*
 * Click handler for the group chat screen that hands a tap to the hosting activity's back
 * handling, so the click acts like the system back button.
 */
package app.chat.group;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.tordatix.helium.chat.group.GroupsChatFragment;

public final class BackClickListener
  implements View.OnClickListener
{
  public final GroupsChatFragment fragment;

  public BackClickListener(GroupsChatFragment paramGroupsChatFragment)
  {
    fragment = paramGroupsChatFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Fragment localFragment = fragment;
    ComponentActivity localActivity = localFragment.getActivity();
    // getActivity returns null once the fragment is detached, so a late click does nothing instead
    // of throwing.
    if (localActivity != null) {
      localActivity.onBackPressed();
    }
  }
}
