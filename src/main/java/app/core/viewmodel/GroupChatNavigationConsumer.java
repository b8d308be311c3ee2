/*
 * Opens the group chat for the given group. After logging the group, it unwinds the back stack to
 * home, and only when home is the current destination does it navigate to the group chat
 * destination, carrying the group under the extra-group-info key.
 */
package app.core.viewmodel;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Groups;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GroupChatNavigationConsumer implements Consumer<Groups> {
    public final SPMainActivity activity;

    public GroupChatNavigationConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Groups groups) {
        BusListenerActivity activity = this.activity;
        Log.d(activity.simpleName, Intrinsics.stringPlus("takeSuccessNavigateToGroupChat() -> groups = ", groups));
        activity.getNavController().popBackStack(R.id.homeNavFragment, false);
        NavDestination destination = activity.getNavController().getCurrentDestination();
        // A null current destination maps to id 0, and Android resource ids are never 0, so an
        // empty back stack leaves the user where they are without navigating.
        if ((destination == null ? 0 : destination.getId()) == R.id.homeNavFragment) {
            NavController navController = activity.getNavController();
            int actionId = R.id.action_homeNavFragment_to_groupChatFragment;
            Pair[] pairArr = new Pair[1];
            pairArr[0] = new Pair<>("extra-group-info", groups);
            navController.navigate(actionId, BundleKt.bundleOf(pairArr));
        }
    }
}
