package app.home.nearby;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.People;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that opens the chat wrapper screen for a tapped nearby person, passing the person's
 * id and tab 0 in the bundle.
 */
public final class NearbyChatNavObserver implements Consumer<People.Nearby> {

    public final NearbyPeopleFragment fragment;

    public NearbyChatNavObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(People.Nearby nearby) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeNavigateToChat() -> withPeople = ", nearby));
        // The list-bottom flag is reset on every emission, even when navigation is then skipped.
        fragment.reachToListBottom = false;
        NavDestination destination = fragment.findNavController2().getCurrentDestination();
        // Navigation happens only from the home navigation destination; a null destination or any
        // other screen skips it.
        if ((destination == null || destination.getId() != R.id.homeNavFragment ? 0 : 1) != 0) {
            // Tab index 0 is sent here, while the hi-people chat observer sends 1 to the same
            // action.
            fragment.findNavController2().navigate(R.id.action_homeNavFragment_to_chatWrapperFragment, BundleKt.bundleOf(new Pair<>("extra-input-from-people-nearby", nearby.getId()), new Pair<>("extra-input-selected-tab", 0)));
        }
    }
}
