/*
 * Handles a request to open a one-to-one chat, carried as a user paired with a tab index. It logs
 * both values and unwinds the navigation back stack to the home destination. Only if home is then
 * the current destination does it navigate to the chat wrapper, putting the user under user_data
 * and the tab under extra-input-selected-tab.
 */
package app.core.viewmodel;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.User;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChatNavigationConsumer implements Consumer<Pair<User, Integer>> {
    public final SPMainActivity activity;

    public ChatNavigationConsumer(SPMainActivity sPMainActivity) {
        this.activity = sPMainActivity;
    }

    @Override
    public final void accept(Pair<User, Integer> pair) {
        BusListenerActivity activity = this.activity;
        User userData = pair.getFirst();
        // The tab index is unboxed here, so a pair whose second value is null throws a
        // NullPointerException before any navigation happens.
        int selectedTab = ((Number) pair.getSecond()).intValue();
        Log.d(activity.simpleName, Intrinsics.stringPlus("takeSuccessNavigateToChat() -> userData = ", userData));
        Log.d(activity.simpleName, Intrinsics.stringPlus("takeSuccessNavigateToChat() -> selectedTab = ", Integer.valueOf(selectedTab)));
        // Pops every destination above home and keeps home itself; if home is not on the back
        // stack nothing is popped, and the check below then skips navigation.
        activity.getNavController().popBackStack(R.id.homeNavFragment, false);
        NavDestination destination = activity.getNavController().getCurrentDestination();
        boolean atHome = false;
        if (destination != null) {
            atHome = destination.getId() == R.id.homeNavFragment;
        }
        if (atHome) {
            NavController navController = activity.getNavController();
            int actionId = R.id.action_homeNavFragment_to_chatWrapperFragment;
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("user_data", userData);
            Integer tab = selectedTab;
            pairArr[1] = new Pair<>("extra-input-selected-tab", tab);
            navController.navigate(actionId, BundleKt.bundleOf(pairArr));
        }
    }
}
