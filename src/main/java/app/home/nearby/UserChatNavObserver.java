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
 * Rx consumer that opens the chat wrapper screen for a hi-people entry, passing its id under the
 * hi-people key and selecting tab 1.
 */
public final class UserChatNavObserver implements Consumer<People.Hi> {

    public final HiPeopleFragment fragment;

    public UserChatNavObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(People.Hi hi) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeNavigateToUserChat() -> withPeople = ", hi));
        NavDestination destination = fragment.findNavController2().getCurrentDestination();
        // Navigation happens only from the home navigation destination; a null destination or any
        // other screen skips it.
        if ((destination == null || destination.getId() != R.id.homeNavFragment ? 0 : 1) != 0) {
            // Tab 1 here differs from the profile observer, which opens the same action with tab
            // 0.
            fragment.findNavController2().navigate(R.id.action_homeNavFragment_to_chatWrapperFragment, BundleKt.bundleOf(new Pair<>("extra-input-from-people-hi", hi.getId()), new Pair<>("extra-input-selected-tab", 1)));
        }
    }
}
