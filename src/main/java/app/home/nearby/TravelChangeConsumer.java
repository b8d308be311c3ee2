/*
 * Shows or hides the travel city label when the travel upgrade flag changes, and fills the label
 * from the stored profile.
 */
package app.home.nearby;

import android.util.Log;
import android.widget.TextView;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.TravelDetails;

import io.reactivex.functions.Consumer;

public final class TravelChangeConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public TravelChangeConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        // Unboxing throws a NullPointerException on a null emission.
        boolean hasTravelUpgrade = (Boolean) obj;
        Log.d(nearbyPeopleFragment.simpleName, "takeHasTravelChanged() -> hasTravelUpgrade = " + hasTravelUpgrade);
        TextView textView = nearbyPeopleFragment.getBinding().cityText;
        Me me = nearbyPeopleFragment.getPreferences().getMe();
        // The text stays null when there is no Me or no TravelDetails, which clears the label.
        String str = null;
        if (me != null) {
            TravelDetails travelDetails = me.getTravelDetails();
            if (travelDetails != null) {
                str = travelDetails.getCity();
            }
        }
        textView.setText(str);
        TextView textView2 = nearbyPeopleFragment.getBinding().cityText;
        // For example, true shows the city (0 is View.VISIBLE), and false sets 8, View.GONE, so
        // the label takes no space.
        textView2.setVisibility(hasTravelUpgrade ? 0 : 8);
    }
}
