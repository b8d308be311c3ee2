/*
 * RxJava consumer for socket connection changes that logs every value. When the value is TRUE and
 * group details are loaded, it asks the view model to fetch the group and then join it by id.
 */
package app.chat.group;

import android.util.Log;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class SocketStatusObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Boolean bool = (Boolean) object;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        Log.d(groupsChatFragment.getSimpleName(), Intrinsics.stringPlus("RxBus.listenLatest(SocketStatus::class.java) -> connected = ", bool));
        // areEqual is null-safe, so null and false both skip the fetch and join, and only TRUE
        // goes on.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            Groups groups = groupsChatFragment.groupDetails;
            if (groups != null) {
                // The fetch is issued before the join for the same group; both go through the view
                // model's inputs.
                groupsChatFragment.getViewModel().getInputs().fetchGroup(groups);
                groupsChatFragment.getViewModel().getInputs().joinGroup(groups.getId());
            }
        }
    }

    public SocketStatusObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
