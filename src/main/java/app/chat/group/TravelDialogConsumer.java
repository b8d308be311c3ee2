package app.chat.group;

import androidx.appcompat.app.AlertController;

import app.traveller.LocationSearchFragment;
import app.traveller.TravellerDialogFragment;
import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

/**
 * Updates the city label, then chooses a dialog. Without a travel upgrade, the traveller dialog
 * opens. With travel on, a stop confirmation is shown. Otherwise location search opens.
 */
public final class TravelDialogConsumer
  implements j.a.b0.e_2
{
  public final GroupsListFragment fragment;

  public TravelDialogConsumer(GroupsListFragment paramGroupsListFragment)
  {
    fragment = paramGroupsListFragment;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    GroupsListFragment localGroupsListFragment = fragment;
    Boolean localHasTravel = (Boolean)paramObject;
    localGroupsListFragment.updateCityLabel(localHasTravel);
    Me localMe = localGroupsListFragment.getContextAdapter().getMe();
    Upgrade localTravelUpgrade = null;
    if (localMe != null)
    {
      Iterable localUpgrades = localMe.getUpgrades();
      if (localUpgrades != null)
      {
        // Takes the first upgrade whose name matches the TRAVEL label. A null Me or a null upgrade
        // list counts as no upgrade.
        for (Object localUpgrade : localUpgrades)
        {
          if (m.r.c.k_2.a(((Upgrade)localUpgrade).getName(), UpgradeType.TRAVEL.getLabel()))
          {
            localTravelUpgrade = (Upgrade)localUpgrade;
            break;
          }
        }
      }
    }
    if (localTravelUpgrade == null)
    {
      new TravellerDialogFragment().o(localGroupsListFragment.getChildFragmentManager(), TravellerDialogFragment.class.getSimpleName());
    }
    else
    {
      // The travel state comes from Me, not from the emitted value, which only drives the city
      // label.
      Me localCurrentMe = localGroupsListFragment.getContextAdapter().getMe();
      if (localCurrentMe == null ? false : m.r.c.k_2.a(localCurrentMe.getTravel(), Boolean.TRUE))
      {
        // Already travelling: ask before stopping the travel
        b.k.a.f.o.b_2 localBuilder = new b.k.a.f.o.b_2(localGroupsListFragment.requireContext(), R.style.AlertDialogTheme);
        String localWarning = localGroupsListFragment.getString(R.string.stop_travel_warning);
        localBuilder.a_4.f = localWarning;
        // "Yes" stops travel through StopTravelClickListener.
        localBuilder.f(localGroupsListFragment.getString(R.string.yes_text), new StopTravelClickListener(localGroupsListFragment));
        String localNoText = localGroupsListFragment.getString(R.string.no_text);
        DismissDialogListener localDismissListener = DismissDialogListener.instance;
        AlertController.b_2 localParams = localBuilder.a_4;
        // "No" uses DismissDialogListener, set directly on the controller params.
        localParams.i = localNoText;
        localParams.j = localDismissListener;
        localBuilder.b();
      }
      else
      {
        new LocationSearchFragment().o(localGroupsListFragment.getChildFragmentManager(), LocationSearchFragment.class.getSimpleName());
      }
    }
  }
}
