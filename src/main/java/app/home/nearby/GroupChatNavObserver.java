package app.home.nearby;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that opens the group chat screen for an emitted group, passing the whole group in
 * the navigation bundle under the extra-group-info key.
 */
public final class GroupChatNavObserver implements Consumer<Groups> {

    public final NearbyPeopleFragment fragment;

    public GroupChatNavObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Groups group) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeNavigateToGroupChat() -> group = ", group));
        // The list-bottom flag is cleared on every emission, even when navigation is then skipped.
        fragment.reachToListBottom = false;
        NavDestination destination = fragment.findNavController2().getCurrentDestination();
        // Navigation happens only from the home navigation destination. A null destination or any
        // other screen skips it, because NavController throws when an action is not found from the
        // current destination.
        if ((destination == null || destination.getId() != R.id.homeNavFragment ? 0 : 1) != 0) {
            fragment.findNavController2().navigate(R.id.action_homeNavFragment_to_groupChatFragment, BundleKt.bundleOf(new Pair<>("extra-group-info", group)));
        }
    }
}
