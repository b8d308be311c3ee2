/*
 * Opens the referral page whenever any value is emitted; the value itself is ignored. The back
 * stack is unwound to home, and only when home is current does it navigate to the referral
 * destination with from_notification set.
 */
package app.core.viewmodel;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class ReferralNavigationConsumer implements Consumer<Object> {
    public final SPMainActivity activity;

    public ReferralNavigationConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Object event) {
        BusListenerActivity activity = this.activity;
        Log.d(activity.simpleName, "takeSuccessNavigateToReferralPage()");
        // Keeps home and removes everything above it.
        activity.getNavController().popBackStack(R.id.homeNavFragment, false);
        NavDestination destination = activity.getNavController().getCurrentDestination();
        if ((destination == null ? 0 : destination.getId()) == R.id.homeNavFragment) {
            NavController navController = activity.getNavController();
            Pair[] pairArr = new Pair[1];
            // Every launch through this consumer sets from_notification to TRUE; no path here
            // passes false.
            Boolean fromNotification = Boolean.TRUE;
            pairArr[0] = new Pair<>("from_notification", fromNotification);
            navController.navigate(R.id.action_homeNavFragment_to_referralFragment, BundleKt.bundleOf(pairArr));
        }
    }
}
