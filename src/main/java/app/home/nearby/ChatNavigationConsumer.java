/*
 * Receives a People.Conversation from an Rx stream and opens the chat wrapper screen for it, after
 * logging the conversation.
 */
package app.home.nearby;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.People;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;

public final class ChatNavigationConsumer implements Consumer {
    public final HomeNavFragment fragment;

    public ChatNavigationConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment homeNavFragment = this.fragment;
        People.Conversation conversation = (People.Conversation) obj;
        Log.d(homeNavFragment.simpleName, "takeNavigateToChat() -> withPeople = " + conversation);
        androidx.navigation.NavDestination currentDestination = homeNavFragment.findNavController2().getCurrentDestination();
        // The app navigates only while the current destination is the home nav screen, which keeps
        // the action id valid; from any other destination, or with none, the event is dropped.
        if (currentDestination != null && currentDestination.getId() == R.id.homeNavFragment) {
            // The chat screen receives the conversation id and selected tab 1 as arguments.
            homeNavFragment.findNavController2().navigate(R.id.action_homeNavFragment_to_chatWrapperFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra-input-from-people-conversation", conversation.getId()), new kotlin.Pair<>("extra-input-selected-tab", 1)));
        }
    }
}
