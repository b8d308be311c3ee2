/*
 * RxJava consumer for leave-group errors that arrive as message strings. It logs the message and
 * shows the same text to the user as a short toast.
 */
package app.chat.group;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
public final class LeaveGroupErrorObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        String str = (String) object;
        // stringPlus turns a null message into the text "null" instead of throwing.
        Log.e(groupsChatFragment.getSimpleName(), Intrinsics.stringPlus("errorLeaveGroup() -> message = ", str));
        Toast.makeText(groupsChatFragment.requireContext(), str, 0).show();
    }

    public LeaveGroupErrorObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
