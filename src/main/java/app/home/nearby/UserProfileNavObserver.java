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
 * Rx consumer that opens the chat wrapper screen for a hi-people entry with tab 0 selected,
 * passing the entry's id under the hi-people key.
 */
public final class UserProfileNavObserver implements Consumer<People.Hi> {

    public final HiPeopleFragment fragment;

    public UserProfileNavObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(People.Hi hi) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeNavigateToUserProfile() -> withPeople = ", hi));
        NavDestination destination = fragment.findNavController2().getCurrentDestination();
        // Navigation happens only from the home navigation destination; a null destination or any
        // other screen skips it, since NavController throws for an action it cannot find from the
        // current destination.
        if ((destination == null || destination.getId() != R.id.homeNavFragment ? 0 : 1) != 0) {
            // The id key and action match the chat observer, and only the tab index differs: 0
            // here and 1 there.
            fragment.findNavController2().navigate(R.id.action_homeNavFragment_to_chatWrapperFragment, BundleKt.bundleOf(new Pair<>("extra-input-from-people-hi", hi.getId()), new Pair<>("extra-input-selected-tab", 0)));
        }
    }
}
