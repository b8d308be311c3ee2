/*
 * RxJava consumer that ignores the emitted Boolean. It reads the stored current user from
 * preferences and asks the fragment to show the group-closed banner with that user.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class MeLoadObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Boolean bool = (Boolean) object;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        Me me = groupsChatFragment.getPreferences().getMe();
        // If no user is stored, this throws NullPointerException before the banner is shown.
        Objects.requireNonNull(me);
        // The banner flag is always passed as true, whatever value was emitted.
        groupsChatFragment.displayGroupClosedBanner(true, me);
    }

    public MeLoadObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
