/*
 * Rx consumer for a Pair emission holding a Me value first and a Groups record second; it unpacks
 * both and hands them to the fragment's takeGroup.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class GroupsPairConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public GroupsPairConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        Me m = (Me) pair.getFirst();
        Groups groups = (Groups) pair.getSecond();
        // Only the Groups half is null-checked here; the Me half is passed on as is, and takeGroup
        // gets groups first, then me, the reverse of the pair's order.
        Intrinsics.checkNotNullExpressionValue(groups, "groups");
        t.takeGroup(groups, m);
    }
}
