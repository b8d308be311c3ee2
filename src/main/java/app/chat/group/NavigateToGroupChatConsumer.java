/*
 * Rx consumer on the group list screen that logs an emitted Groups value and opens the chat screen
 * for it. The group goes to the destination in a Bundle under the key "extra-group-info".
 */
package app.chat.group;

import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
public final class NavigateToGroupChatConsumer implements Consumer {
    public final GroupsListFragment host;

    public NavigateToGroupChatConsumer(GroupsListFragment host) {
        this.host = host;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsListFragment t = this.host;
        Groups o = (Groups) obj;
        Log.d(t.simpleName, Intrinsics.stringPlus("takeNavigateToGroupChat() -> group = ", o));
        // Only navigate while the home screen is the current destination.
        NavDestination destination = NavHostFragment.findNavController(t).getCurrentDestination();
        // A null destination or any other screen drops the event without retry, so a group emitted
        // while another screen is showing is never opened later.
        if (destination != null && destination.getId() == R.id.homeNavFragment) {
            NavHostFragment.findNavController(t).navigate(R.id.action_homeNavFragment_to_groupChatFragment, BundleKt.bundleOf(new Pair<>("extra-group-info", o)));
        }
    }
}
