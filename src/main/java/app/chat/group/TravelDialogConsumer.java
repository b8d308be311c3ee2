/*
 * Reacts to each travel-upgrade flag by first passing the flag to the fragment. It then picks one
 * of three dialogs from the stored Me. Without a TRAVEL upgrade it shows TravellerDialogFragment.
 * With the upgrade and travel already on, it shows a yes/no confirmation whose yes stops
 * travelling. With the upgrade and travel off, it opens LocationSearchFragment.
 */
package app.chat.group;

import java.util.Objects;

import app.traveller.LocationSearchFragment;
import app.traveller.TravellerDialogFragment;
import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;
import io.reactivex.functions.Consumer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TravelDialogConsumer
  implements Consumer
{
  public final GroupsListFragment fragment;

  public TravelDialogConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    Boolean localHasTravel = (Boolean)paramObject;
    // The flag is only passed on; which dialog opens depends on Me, not on this value.
    localGroupsListFragment.takeHasTravelUpgrade(localHasTravel);
    Me localMe = localGroupsListFragment.getPreferences().getMe();
    Upgrade localTravelUpgrade = null;
    if (localMe != null)
    {
      Iterable localUpgrades = localMe.getUpgrades();
      if (localUpgrades != null)
      {
        // Takes the first upgrade whose name equals the TRAVEL label. A null Me or a null upgrade
        // list counts as having no travel upgrade.
        for (Object localUpgrade : localUpgrades)
        {
          if (Objects.equals(((Upgrade)localUpgrade).getName(), UpgradeType.TRAVEL.getLabel()))
          {
            localTravelUpgrade = (Upgrade)localUpgrade;
            break;
          }
        }
      }
    }
    if (localTravelUpgrade == null)
    {
      new TravellerDialogFragment().show(localGroupsListFragment.getChildFragmentManager(), TravellerDialogFragment.class.getSimpleName());
    }
    else
    {
      // Me is read from the preferences again rather than reusing the earlier value.
      Me localCurrentMe = localGroupsListFragment.getPreferences().getMe();
      // A null Me or a null travel flag counts as not travelling.
      if (localCurrentMe == null ? false : Objects.equals(localCurrentMe.getTravel(), Boolean.TRUE))
      {
        // Already travelling: ask before stopping the travel
        MaterialAlertDialogBuilder localBuilder = new MaterialAlertDialogBuilder(localGroupsListFragment.requireContext(), R.style.AlertDialogTheme);
        String localWarning = localGroupsListFragment.getString(R.string.stop_travel_warning);
        localBuilder.setMessage(localWarning);
        // Yes runs StopTravelClickListener, which asks the view model to stop travelling.
        localBuilder.setPositiveButton(localGroupsListFragment.getString(R.string.yes_text), new StopTravelClickListener(localGroupsListFragment));
        String localNoText = localGroupsListFragment.getString(R.string.no_text);
        DismissDialogListener localDismissListener = DismissDialogListener.INSTANCE;
        // "No" uses DismissDialogListener.
        localBuilder.setNegativeButton(localNoText, localDismissListener);
        localBuilder.show();
      }
      else
      {
        // The upgrade is present but travel is off.
        new LocationSearchFragment().show(localGroupsListFragment.getChildFragmentManager(), LocationSearchFragment.class.getSimpleName());
      }
    }
  }
}
